/*
 * Tests the main screen (MainA): its memory readout, its toolbar menu and its three tool buttons.
 * mainWithMemory gives Robolectric's ActivityManager shadow chosen total and available memory
 * before launching, so the readout is predictable. Menu items are triggered through
 * MenuBuilder.performItemAction and each outcome is read with nextStarted. The tool buttons go
 * through a preloaded interstitial and open their screen only after a delay.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import androidx.appcompat.view.menu.MenuBuilder;

import app.ads.InterstitialAdManager;
import com.sharpapp.killaps.R;
import host.ScreenTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ScreenTest {
    private static MainA mainWithMemory(long total, long avail) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mi.totalMem = total;
        mi.availMem = avail;
        // The memory info is set before launch, so the screen reads these values when created.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
        return launch(MainA.class, new Intent(app, MainA.class));
    }

    @Test
    public void showsMemoryAndToolbarMenuOpensHelpStoreAndPrivacy() {
        MainA main = mainWithMemory(4_000_000_000L, 1_000_000_000L);
        // Used memory is total minus available: 3e9 of 4e9 bytes gives 75 percent, shown as 3.0
        // GB/4.0 GB at 1e9 bytes per GB.
        assertEquals("75", main.binding.ramPercentText.getText().toString());
        assertEquals("3.0 GB/4.0 GB", main.binding.ramValueText.getText().toString());

        Menu menu = main.getToolbar().getMenu();
        String[] opened = new String[3];
        int[] ids = {R.id.menu_help, R.id.menu_rate_us, R.id.menu_privacy_police};
        for (int i = 0; i < 3; i++) {
            assertTrue(((MenuBuilder) menu).performItemAction(menu.findItem(ids[i]), 0));
            Intent intent = nextStarted();
            // Screens are identified by their component class, and external links by their data
            // URI.
            opened[i] = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
        }
        assertArrayEquals(new String[]{HelpA.class.getName(), "market://details?id=com.sharpapp.killaps",
                "https://privacy-policy.example/"}, opened);
    }

    @Test
    public void helpFromMenuGoesBackToThisMainScreenOnStart() {
        Menu menu = mainWithMemory(4_000_000_000L, 1_000_000_000L).getToolbar().getMenu();
        ((MenuBuilder) menu).performItemAction(menu.findItem(R.id.menu_help), 0);
        HelpA help = launch(HelpA.class, nextStarted());
        // When help is opened from the menu, Start only finishes the help screen and starts
        // nothing, leaving the existing main screen.
        help.findViewById(R.id.cv_start).performClick();
        idle(200);
        assertTrue(help.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void zeroTotalMemoryShowsZero() {
        // With zero total memory, the percent text shows 0 instead of failing on the division.
        assertEquals("0", mainWithMemory(0, 0).binding.ramPercentText.getText().toString());
    }

    @Test
    public void toolButtonsOpenTheirScreens100msAfterTheInterstitialCloses() {
        MainA main = mainWithMemory(4_000_000_000L, 1_000_000_000L);
        // Runs 1000 ms of looper time before any button is tapped.
        idle(1000);
        ViewGroup buttons = (ViewGroup) main.binding.ramValueText.getParent();
        Class<?>[] screens = {CloseRunningAppsA.class, AppManagerA.class, WhiteListA.class};
        for (int i = 0; i < 3; i++) {
            InterstitialAdManager.getInstance().loadAd();
            idle(0);
            // The tool buttons are children 3 to 5 of the parent of ramValueText, in the same
            // order as screens.
            buttons.getChildAt(3 + i).performClick();
            idle(0);
            assertFalse(InterstitialAdManager.getInstance().loaded);
            // The screen starts 100 ms after the tap: nothing has started at 99 ms, and it has
            // started at 100 ms.
            idle(99);
            assertNull(nextStarted());
            idle(1);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
