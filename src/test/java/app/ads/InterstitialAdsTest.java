/*
 * Robolectric tests of interstitials through the ad manager singletons. A show call answers
 * through the callback: false at once when nothing is loaded, true only after a loaded ad is shown
 * and closed while the looper idles. Other tests cover the fallback source, the blocking-ad order,
 * reloading stale ads and loading on return to the app.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

import host.ScreenTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest extends ScreenTest {
    /**
     * Null until the callback runs, so a null after a show call means the answer is still pending.
     */
    private Boolean result;
    private final AdCloseListener callback = new AdCloseListener() {
        @Override
        public void onFinished(boolean shouldFinish) {
            result = shouldFinish;
        }
    };

    @After
    public void loadsSucceedAgain() {
        AudienceNetworkAds.setFailLoadsForTest(false);
    }

    @Test
    public void showInterstitialCallsBackTrueAfterCloseOrFalseAtOnce() {
        AdManager.getInstance().showInterstitial(callback);
        assertEquals(Boolean.FALSE, result);

        result = null;
        InterstitialAdManager.getInstance().loadAd();
        idle(0);
        AdManager.getInstance().showInterstitial(callback);
        assertNull(result);
        idle(0);
        assertEquals(Boolean.TRUE, result);
        assertFalse(InterstitialAdManager.getInstance().loaded);
    }

    @Test
    public void facebookFailureFallsBackToAdMob() {
        AudienceNetworkAds.setFailLoadsForTest(true);
        InterstitialAdManager.getInstance().loadAd();
        idle(0);
        assertFalse(InterstitialAdManager.getInstance().loaded);
        assertTrue(AdMobInterstitialManager.getInstance().loaded);

        AdManager.getInstance().showInterstitial(callback);
        idle(0);
        // The fallback has not closed after idle(0); its callback comes only after idle(100).
        assertNull(result);
        idle(100);
        assertEquals(Boolean.TRUE, result);
    }

    @Test
    public void showBlockingAdShowsBackupThenAdMobBlockAd() {
        AdManager.getInstance().showBlockingAd(callback);
        assertEquals(Boolean.FALSE, result);

        result = null;
        BackupInterstitialAdManager.getInstance().loadAd();
        idle(0);
        AdManager.getInstance().showBlockingAd(callback);
        idle(0);
        assertEquals(Boolean.TRUE, result);

        result = null;
        AdMobBlockManager block = AdMobBlockManager.getInstance();
        block.loadAd();
        idle(0);
        AdManager.getInstance().showBlockingAd(callback);
        idle(100);
        assertEquals(Boolean.TRUE, result);
        // The block ad is shown on this call and is no longer marked loaded afterwards.
        assertFalse(block.loaded);
    }

    /**
     * Counts calls to loadAd so the test can see whether the manager really starts a load.
     */
    private static class CountingAd extends InterstitialAd {
        int loads;

        CountingAd() {
            super(LorreNiaApp.instance, "counted");
        }

        @Override
        public void loadAd() {
            loads++;
            super.loadAd();
        }
    }

    @Test
    public void loadsOnceAndReloadsAfterThreeHours() {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        CountingAd ad = new CountingAd();
        // The manager's own listener is attached so load results still reach the manager.
        ad.setAdListener(new InterstitialListener(manager));
        manager.interstitialAd = ad;

        manager.loadAd();
        manager.loadAd();
        idle(0);
        manager.loadAd();
        // The second call comes while the first load is pending and the third after it finished,
        // yet only one load starts.
        assertEquals(1, ad.loads);
        assertTrue(manager.loaded);

        // 10,800,001 ms is three hours (10,800,000 ms) plus one, so the loaded ad counts as stale
        // and the next loadAd starts a new load and clears loaded.
        manager.loadedTime = System.currentTimeMillis() - 10800001L;
        manager.loadAd();
        assertEquals(2, ad.loads);
        assertFalse(manager.loaded);
        idle(0);
        assertTrue(manager.loaded);
    }

    @Test
    public void comingBackAfterMoreThanTenSecondsLoadsAgain() {
        LorreNiaApp app = LorreNiaApp.instance;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
        screen.stop();
        app.lastAccessTime -= 9000;
        screen.restart();
        // A 9,000 ms gap is under ten seconds, so coming back starts no load.
        assertFalse(InterstitialAdManager.getInstance().loading);

        screen.stop();
        // Moving a further 10,001 ms back passes the ten-second mark, so this return starts a
        // load.
        app.lastAccessTime -= 10001;
        screen.restart();
        assertTrue(InterstitialAdManager.getInstance().loading);
    }
}
