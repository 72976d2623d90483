/*
 * Tests the app-manager screen (AppManagerA) and supplies package helpers that AppInfoTest and
 * WhiteListTest reuse. install registers a package with Robolectric's package manager and, when
 * given a filter, an activity that answers it. launchable adds the launcher filter that an app
 * needs in order to be listed. openAppManager runs the screen's background scan inline and drains
 * the main looper, so the list is filled before any assertion. rows lays out the RecyclerView to
 * read its labels, and the filter dialog's radio buttons switch between all, user and system apps,
 * updating the count text.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sharpapp.killaps.R;

import host.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest extends ScreenTest {

    /** Installs an app in Robolectric's package manager, with an activity answering the filter if given. */
    static PackageInfo install(String pkg, String label, int flags, IntentFilter filter) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Every package gets versionName 2.0, which AppInfoTest reads back from the version field.
        info.versionName = "2.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel is the label that the list shows and sorts by.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        if (filter != null) {
            // The activity is named after the package plus .Main; addActivityIfNotPresent skips
            // adding it when that component already exists.
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            pm.addIntentFilterForActivity(main, filter);
        }
        return info;
    }

    static PackageInfo launchable(String pkg, String label, int flags) {
        // ACTION_MAIN with CATEGORY_LAUNCHER is what the package's launch intent resolves against.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return install(pkg, label, flags, filter);
    }

    /** The rows' labels, laid out as on screen. */
    static String rows(RecyclerView list) {
        // Measures with unspecified size, then lays out at 1080 by 4000 pixels. RecyclerView
        // creates child views only for rows that fit this area, so the height bounds how many
        // labels are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each label is followed by ';', so three rows read as 'A;B;C;' and an empty list
            // gives an empty string.
            labels.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText()).append(';');
        }
        return labels.toString();
    }

    static AppManagerA openAppManager() {
        // The scan runs on the calling thread; its result comes back through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppManagerA manager = launch(AppManagerA.class, new Intent(RuntimeEnvironment.getApplication(), AppManagerA.class));
        // idle(0) runs the result that was posted to the main looper, so the list is populated
        // when this returns.
        idle(0);
        return manager;
    }

    private static RadioButton pick(int id) {
        // Reads from the most recent dialog and asserts that it is showing; the tests reopen the
        // filter menu before each pick, so each pick uses a freshly shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    @Test
    public void listsOtherLaunchableAppsByLabelAndFiltersUserAndSystem() {
        // The packages are installed out of label order, so the expected list below shows sorting
        // by label; FLAG_SYSTEM makes Clock the only system app.
        launchable("org.a.mail", "Zeta Mail", 0);
        launchable("org.b.clock", "Clock", ApplicationInfo.FLAG_SYSTEM);
        launchable("org.c.notes", "Alpha Notes", 0);
        install("org.d.service", "Background", 0, null);
        AppManagerA manager = openAppManager();
        RecyclerView list = manager.findViewById(R.id.rlv_apps);
        TextView count = manager.findViewById(R.id.tv_app_num);
        // Neither this app nor the app without a launcher entry is listed.
        assertEquals("Alpha Notes;Clock;Zeta Mail;", rows(list));
        assertEquals("3", count.getText().toString());

        manager.findViewById(R.id.menu_filter).performClick();
        // The dialog first opens with all apps checked; when reopened, it marks the previous pick.
        assertTrue(pick(R.id.rb_all_app).isChecked());
        pick(R.id.rb_user_app).performClick();
        // The user filter drops Clock, the one FLAG_SYSTEM app, and the count follows to 2.
        assertEquals("Alpha Notes;Zeta Mail;", rows(list));
        assertEquals("2", count.getText().toString());

        manager.findViewById(R.id.menu_filter).performClick();
        assertTrue(pick(R.id.rb_user_app).isChecked());
        pick(R.id.rb_system_app).performClick();
        assertEquals("Clock;", rows(list));
        assertEquals("1", count.getText().toString());
        manager.findViewById(R.id.menu_filter).performClick();
        pick(R.id.rb_all_app).performClick();
        // Picking all again brings the count back to the full 3.
        assertEquals("3", count.getText().toString());
    }
}
