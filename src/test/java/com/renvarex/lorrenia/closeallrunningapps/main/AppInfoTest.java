/*
 * Drives the app-details screen (AppInfoA) under Robolectric. The screen is reached either by
 * tapping an app-manager row or by starting it directly with a PackageInfo extra. Packages come
 * from AppManagerTest's helpers, and each screen action is checked by taking the next started
 * intent from nextStarted, which yields null when nothing started. The whitelist button's outcome
 * depends on the need_refresh extra: without it the screen stays open, and with it the screen
 * finishes and returns the package name. Both tests read the whitelist from SettingsStore under
 * the key while_list.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import static com.renvarex.lorrenia.closeallrunningapps.main.AppManagerTest.install;
import static com.renvarex.lorrenia.closeallrunningapps.main.AppManagerTest.launchable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SettingsStore;

import com.sharpapp.killaps.R;

import host.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest extends ScreenTest {

    /** Taps the button showing the given text. */
    static void tap(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the
        // string, ignoring case, so buttons without ids can be reached by label.
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Clicks only the first match; if no view carries the text, get(0) throws
        // IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    static String text(Activity screen, int id) {
        // The id must name a TextView or a subclass such as Button; an id absent from the screen
        // makes findViewById return null and the call throws NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rowTapShowsTheAppAndItsActions() {
        // The launcher filter makes the app appear in the app manager, and install sets
        // versionName to 2.0, which the version field shows below.
        launchable("org.a.mail", "Mail", 0);
        AppManagerA manager = AppManagerTest.openAppManager();
        RecyclerView list = manager.findViewById(R.id.rlv_apps);
        // rows measures and lays out the list; without that layout pass the RecyclerView has no
        // children and getChildAt(0) returns null.
        AppManagerTest.rows(list);
        list.getChildAt(0).performClick();
        // The row tap started AppInfoA; launching that intent gives a live screen carrying the
        // same extras.
        AppInfoA info = launch(AppInfoA.class, nextStarted());
        assertEquals("Mail", text(info, R.id.tv_app_name));
        assertEquals("2.0", text(info, R.id.tv_version_name));
        assertEquals("org.a.mail", text(info, R.id.tv_pkg_name));
        assertNotNull(((ImageView) info.findViewById(R.id.im_header)).getDrawable());

        // Without need_refresh the screen stays.
        info.findViewById(R.id.btn_white_list).performClick();
        // Mail is the only whitelisted package, so the stored value is just its package name.
        assertEquals("org.a.mail", SettingsStore.InstanceHolder.instance.getString("while_list", ""));
        assertFalse(info.isFinishing());

        // Each action button is found by its label, and each tap is followed by reading at most
        // one started intent, in order.
        tap(info, R.string.app_info);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:org.a.mail", settings.getDataString());
        tap(info, R.string.open_app);
        assertEquals("org.a.mail", nextStarted().getPackage());
        tap(info, R.string.google_play);
        // No activity answers a market intent here, so nothing starts and a toast reports that the
        // store was not found.
        assertNull(nextStarted());
        assertEquals(info.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        tap(info, R.string.uninstall);
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:org.a.mail", uninstall.getDataString());
    }

    @Test
    public void needRefreshReturnsThePackageAndStoreOpensWhenItResolves() {
        // An ACTION_VIEW filter with the default category and the market scheme, registered for
        // the store package, lets a market intent resolve.
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        install("com.android.vending", "Store", 0, market);
        // Passing no filter leaves this package without any activity, so it has no launch intent.
        PackageInfo service = install("org.d.service", "Background", 0, null);
        // The intent lacks while_list: the screen adds to the whitelist.
        AppInfoA info = launch(AppInfoA.class, new Intent(RuntimeEnvironment.getApplication(), AppInfoA.class)
                .putExtra("normal_info", service).putExtra("need_refresh", true));
        // Without a launcher entry nothing opens.
        tap(info, R.string.open_app);
        assertNull(nextStarted());
        tap(info, R.string.google_play);
        Intent store = nextStarted();
        // The store intent targets the store package and carries a details URI built from the
        // shown package name.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("market://details?id=org.d.service", store.getDataString());

        info.findViewById(R.id.btn_white_list).performClick();
        // With need_refresh, the whitelist tap finishes the screen with RESULT_OK and puts the
        // package under pkg_name for the caller.
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("org.d.service", shadowOf(info).getResultIntent().getStringExtra("pkg_name"));
        assertEquals("org.d.service", SettingsStore.InstanceHolder.instance.getString("while_list", ""));
    }
}
