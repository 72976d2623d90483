/*
 * Tests the close-running-apps screen (CloseRunningAppsA): which apps it lists, how the speed-up
 * button reacts to the accessibility service being on or off, and the force-stop sequence that
 * ends on the result screen. Its own install helper registers a package whose activity, if a
 * category is given, answers ACTION_MAIN with that category. Every test first runs async tasks
 * inline through runTasksInline, so the list is built during setup and, on reloads, after idle(0).
 * rows reports the count text followed by the row titles, separated by commas.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.forcestop.ForceStopState;

import com.sharpapp.killaps.R;

import host.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CloseRunningAppsTest extends ScreenTest {
    /**
     * The Robolectric application, whose package manager holds the packages each test installs.
     */
    Application app = RuntimeEnvironment.getApplication();

    /** Installs an app, with an activity of the category if given. */
    PackageInfo install(String pkg, String label, int flags, String category) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Unlike AppManagerTest's helper, this one sets no versionName and no
        // applicationInfo.packageName.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        if (category != null) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            // The category varies: launcher for ordinary apps, home for the home-screen app, and
            // null for packages without an activity.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(category);
            pm.addIntentFilterForActivity(main, filter);
        }
        return info;
    }

    /** The count, then the rows' titles. */
    static String rows(CloseRunningAppsA a) {
        RecyclerView list = a.findViewById(R.id.rlv_apps);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Starts with the count text, then appends a comma and a title per row, giving strings
        // such as '2,Beta,Zeta'.
        StringBuilder sb = new StringBuilder(((TextView) a.findViewById(R.id.tv_app_num)).getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(',').append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText());
        }
        return sb.toString();
    }

    ActivityController<CloseRunningAppsA> open() {
        // setup() runs create, start, postCreate, resume and visible, so the initial list load has
        // finished when the controller returns.
        return Robolectric.buildActivity(CloseRunningAppsA.class).setup();
    }

    @Before
    public void runTasksInline() {
        // Makes each AsyncTask execute on the calling thread; it runs before open(), so the first
        // load is synchronous.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void listsRunningAppsMinusWhitelistPlusSystemAppsWhenChecked() {
        install("org.zeta", "Zeta", 0, Intent.CATEGORY_LAUNCHER);
        install("org.beta", "Beta", 0, Intent.CATEGORY_LAUNCHER);
        install("org.gamma", "Stopped", ApplicationInfo.FLAG_STOPPED, Intent.CATEGORY_LAUNCHER);
        install("org.off", "Disabled", 0, Intent.CATEGORY_LAUNCHER);
        app.getPackageManager().setApplicationEnabledSetting("org.off", PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        install("org.nolaunch", "NoLauncher", 0, null);
        // addToWhiteList takes the PackageInfo; this app is launchable, yet the whitelist keeps it
        // off the list.
        CommonUtils.addToWhiteList(install("org.white", "Whitelisted", 0, Intent.CATEGORY_LAUNCHER));
        install("net.radio", "Radio", ApplicationInfo.FLAG_SYSTEM, null);
        install("com.vendor.sys", "Vendor", ApplicationInfo.FLAG_SYSTEM, null);
        install("net.home", "Home", ApplicationInfo.FLAG_SYSTEM, Intent.CATEGORY_HOME);
        install("android", "Android", ApplicationInfo.FLAG_SYSTEM, null);
        CloseRunningAppsA a = open().get();
        // Only Beta and Zeta appear at first. The stopped app, the disabled app, the app without a
        // launcher, the whitelisted app and every system app are left out.
        assertEquals("2,Beta,Zeta", rows(a));
        a.findViewById(R.id.cb_system_apps).performClick();
        idle(0);
        // Including system apps adds only Radio; Vendor, the home-category Home and the android
        // package stay out.
        assertEquals("3,Beta,Radio,Zeta", rows(a));
        ((RecyclerView) a.findViewById(R.id.rlv_apps)).getChildAt(0).findViewById(R.id.tv_all_white_list).performClick();
        assertEquals("2,Radio,Zeta", rows(a));
    }

    @Test
    public void serviceOffTapLeadsToAccessibilitySettingsButEmptyListTapDoesNothing() {
        CloseRunningAppsA a = open().get();
        // Records how many dialogs have been shown so far, because with an empty list the speed-up
        // tap must show none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        a.findViewById(R.id.fab_speed_up).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        install("org.zeta", "Zeta", 0, Intent.CATEGORY_LAUNCHER);
        a.findViewById(R.id.cb_system_apps).performClick(); // reloads the list
        idle(0);
        // With one app listed and the service off, the tap shows a dialog. Its settings link opens
        // accessibility settings, shows the help toast and dismisses the dialog.
        a.findViewById(R.id.fab_speed_up).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_open_settings).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());
        assertEquals(a.getString(R.string.help_toast), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void serviceOnOpensEachAppsDetailsInTurnThenTheResult() {
        // Turns accessibility on and lists two colon-separated enabled services, the second naming
        // this app's service, so the screen treats the service as enabled.
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_enabled", 1);
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                "a.b/.C:com.sharpapp.killaps/com.renvarex.lorrenia.closeallrunningapps.LorreNiaService");
        install("org.zeta", "Zeta", 0, Intent.CATEGORY_LAUNCHER);
        install("org.beta", "Beta", 0, Intent.CATEGORY_LAUNCHER);
        ActivityController<CloseRunningAppsA> c = open();
        // Apps are stopped in list order, Beta first. Each step opens that app's details settings,
        // sets ForceStopState.enabled and removes the app from the list.
        c.get().findViewById(R.id.fab_speed_up).performClick();
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + "package:org.beta", details.getAction() + details.getData());
        assertTrue(ForceStopState.getInstance().enabled);
        assertEquals("1,Zeta", rows(c.get()));
        // Each pause and resume, as on returning from settings, advances to the next app's details
        // page.
        c.pause().resume();
        assertEquals("package:org.zeta", nextStarted().getDataString());
        c.pause().resume();
        // After the last app, the resume clears ForceStopState.enabled instead of opening another
        // details page.
        assertFalse(ForceStopState.getInstance().enabled);
        // Advances the clock 800 ms so the delayed start of the result screen takes place.
        idle(800);
        Intent result = nextStarted();
        // normal_info carries the number of apps stopped, here 2, which ResultA shows as the
        // boosted count.
        assertEquals(2, result.getIntExtra("normal_info", -1));
        assertTrue(c.get().isFinishing());
        ResultA r = launch(ResultA.class, result);
        assertEquals("2", ((TextView) r.findViewById(R.id.tv_phone_boosted)).getText().toString());
    }
}
