/*
 * Tests the whitelist screen (WhiteListA), which lists the apps whose package names are stored
 * under while_list in SettingsStore, joined by '##==##'. Entries are removed either by a row's
 * remove control or from the details screen, whose result the whitelist screen receives to refresh
 * its rows. It reuses AppManagerTest's launchable and rows helpers.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import static com.renvarex.lorrenia.closeallrunningapps.main.AppManagerTest.launchable;
import static com.renvarex.lorrenia.closeallrunningapps.main.AppManagerTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SettingsStore;

import com.sharpapp.killaps.R;

import host.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WhiteListTest extends ScreenTest {

    private static String whiteList() {
        // Returns an empty string when the key is absent.
        return SettingsStore.InstanceHolder.instance.getString("while_list", "");
    }

    @Test
    public void showsWhiteListedAppsAndRemovesThemFromRowOrDetails() {
        launchable("org.a.mail", "Mail", 0);
        launchable("org.b.clock", "Clock", 0);
        launchable("org.c.notes", "Notes", 0);
        // A short name and an app no longer installed are skipped.
        SettingsStore.InstanceHolder.instance.putString("while_list",
                "org.a.mail##==##abc##==##org.gone.app##==##org.c.notes##==##org.b.clock");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WhiteListA.class);
        WhiteListA screen = launch(WhiteListA.class, open);
        RecyclerView list = screen.findViewById(R.id.rlv_apps);
        // Rows are sorted by label, so Clock comes first even though it is stored last.
        assertEquals("Clock;Mail;Notes;", rows(list));

        TextView remove = list.getChildAt(0).findViewById(R.id.tv_all_white_list);
        assertEquals(screen.getString(R.string.remove_from_white_list), remove.getText().toString());
        remove.performClick();
        assertEquals("Mail;Notes;", rows(list));
        // Removing Clock drops only its own entry; the skipped abc and org.gone.app entries stay
        // in the stored string.
        assertEquals("org.a.mail##==##abc##==##org.gone.app##==##org.c.notes", whiteList());

        // Row 1 is Notes; the row tap starts AppInfoA for a result, so the intent is peeked from
        // the for-result queue.
        list.getChildAt(1).performClick();
        Intent details = shadowOf(screen).peekNextStartedActivityForResult().intent;
        AppInfoA info = launch(AppInfoA.class, details);
        // When opened from the whitelist, the details button offers removal.
        assertEquals(screen.getString(R.string.remove_from_white_list),
                ((TextView) info.findViewById(R.id.btn_white_list)).getText().toString());
        info.findViewById(R.id.btn_white_list).performClick();
        assertTrue(info.isFinishing());
        // Notes is already gone from storage, but the list changes only once the result arrives.
        assertEquals("org.a.mail##==##abc##==##org.gone.app", whiteList());

        // A result without a package name leaves the list as it is.
        shadowOf(screen).receiveResult(details, shadowOf(info).getResultCode(), new Intent());
        assertEquals("Mail;Notes;", rows(list));
        // The real result carries pkg_name, so the Notes row is removed.
        shadowOf(screen).receiveResult(details, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("Mail;", rows(list));
    }
}
