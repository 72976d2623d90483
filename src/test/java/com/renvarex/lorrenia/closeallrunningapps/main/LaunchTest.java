/*
 * Covers app start-up: the splash screen's staged reveal, the blocking interstitial shown when the
 * splash ends or when the help screen moves on, and the help screen's back behaviour. Timing is
 * driven with idle(ms) on the main looper, so each check sits at a point on the virtual clock
 * measured from the splash launch. Ad state is read from the loaded flags of AdMobBlockManager and
 * BackupInterstitialAdManager, and LorreNiaApp.instance exposes the activity count and last access
 * time.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.ads.AdMobBlockManager;
import app.ads.BackupInterstitialAdManager;
import app.ads.BlockAdCallback;
import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;
import com.sharpapp.killaps.R;
import host.ScreenTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean blockingAdLoaded() {
        // Reads the singleton's loaded flag; the tests expect it true after a load and false once
        // the ad has been shown.
        return BackupInterstitialAdManager.getInstance().loaded;
    }

    private static void loadBlockingAd() {
        BackupInterstitialAdManager.getInstance().loadAd();
        // Runs pending main-looper tasks so that a posted load completes before the caller checks.
        idle(0);
    }

    @Test
    public void appStartsSplashAnimatesThenOpensHelpThroughBlockingAd() {
        assertSame(app, LorreNiaApp.instance);
        // The mediation AdManager's first config carries the placement id result_key.
        assertEquals("result_key", ads.mediation.AdManager.instance.configs.get(0).placementId);
        // The start time is taken before launch, so later waits can aim at absolute points such as
        // 3990 ms after it.
        long start = SystemClock.uptimeMillis();
        SplashA splash = launch(SplashA.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The count is 1 while the splash is shown, and it drops to 0 after pause and stop in
        // hiddenSplashOpensHelpWithoutAd.
        assertEquals(1, LorreNiaApp.instance.activityCount);
        View[] chain = {splash.binding.logoImage, splash.binding.appNameText, splash.binding.appTipText, splash.binding.progressWheel};
        // All four views are still invisible at 400 ms and all visible by 600 ms, with the tip's
        // translationY back at 0.
        idle(400);
        for (View v : chain) assertEquals(View.INVISIBLE, v.getVisibility());
        idle(200);
        for (View v : chain) assertEquals(View.VISIBLE, v.getVisibility());
        assertEquals(0f, splash.binding.appTipText.getTranslationY(), 0f);

        // The splash loads the AdMob blocking ad itself and shows it when the splash ends.
        AdMobBlockManager block = AdMobBlockManager.getInstance();
        // Waits until 3990 ms after start; at that point the ad has loaded, and 20 ms later it has
        // been shown, which clears loaded.
        idle(start + 3990 - SystemClock.uptimeMillis());
        assertTrue(block.loaded);
        idle(20);
        assertFalse(block.loaded);
        // The shown ad's listener is a BlockAdCallback; HelpA has not started yet and starts
        // within the next 200 ms.
        assertTrue(block.listener instanceof BlockAdCallback);
        assertNull(nextStarted());
        idle(200);
        assertEquals(HelpA.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hiddenSplashOpensHelpWithoutAd() {
        loadBlockingAd();
        ActivityController<SplashA> c = Robolectric.buildActivity(SplashA.class, new Intent(app, SplashA.class)).setup();
        // Stopping the splash brings the activity count to 0; after 4000 ms HelpA still starts,
        // and the preloaded backup ad stays loaded because none is shown.
        c.pause().stop();
        assertEquals(0, LorreNiaApp.instance.activityCount);
        idle(4000);
        assertNotNull(nextStarted());
        assertTrue(blockingAdLoaded());
    }

    @Test
    public void splashTapThenHelpStartOpensMainThroughBlockingAd() {
        SplashA splash = launch(SplashA.class, new Intent(app, SplashA.class));
        ((View) splash.binding.logoImage.getParent()).performClick();
        HelpA help = launch(HelpA.class, nextStarted());
        loadBlockingAd();
        // Start shows the loaded ad, then MainA opens 100 ms later and the help screen finishes.
        help.findViewById(R.id.cv_start).performClick();
        idle(0);
        assertFalse(blockingAdLoaded());
        assertNull(nextStarted());
        idle(100);
        assertEquals(MainA.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void helpBackShowsAdInBackModeElseResetsTimer() {
        HelpA help = launch(HelpA.class, new Intent(app, HelpA.class).putExtra("back", true));
        loadBlockingAd();
        // With back set to true, the back press shows the ad, and the screen finishes only after
        // the looper runs.
        help.onBackPressed();
        assertFalse(help.isFinishing());
        idle(0);
        assertTrue(help.isFinishing());
        assertFalse(blockingAdLoaded());

        help = launch(HelpA.class, new Intent(app, HelpA.class));
        // Without the back extra, the press finishes the screen at once and resets lastAccessTime
        // from 5 to -1.
        LorreNiaApp.instance.lastAccessTime = 5;
        help.onBackPressed();
        assertTrue(help.isFinishing());
        assertEquals(-1, LorreNiaApp.instance.lastAccessTime);
    }
}
