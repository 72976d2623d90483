/*
 * Lists the running, launchable user apps (and, on request, some system packages), lets the user
 * remove entries, and then walks the list one package at a time by opening each package's system
 * app-details screen. A background task fills the shared packages list, strips names stored under
 * "while_list", sorts it, and hands the same list object to the adapter. Pressing the button first
 * checks that this app's own accessibility service is listed as enabled. If it is, the run starts:
 * the starting count is recorded, ForceStopState is flagged and the first details screen opens.
 * Otherwise a dialog leads to accessibility settings. Each later onResume takes the next package
 * while the flag stays set. When the list is empty, the flag is cleared and ResultA opens with the
 * starting count.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.SpeedUpBindingBase;
import app.ui.main.BaseActivity;
import app.ui.main.adapter.AppListAdapter;
import app.util.LogUtil;
import app.util.PackageLabelComparator;
import app.util.SettingsStore;
import app.forcestop.ForceStopState;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;
import com.sharpapp.killaps.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CloseRunningAppsA extends BaseActivity<SpeedUpBindingBase> {

    /**
     * Number of packages queued when the run started. It is read only after the list has emptied,
     * so it reports the starting size, not a tally of screens opened.
     */
    public int closedCount;
    /**
     * Shared working list: replaced on every load, shrunk by closeNextApp and removeWhiteListed,
     * and given to the adapter as the same object, so removals here appear after
     * notifyDataSetChanged.
     */
    public List<PackageInfo> packages;
    /**
     * Created only when a load finds at least one package.
     */
    public AppListAdapter adapter;

    public CloseRunningAppsA() {
        this.closedCount = 0;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.main_close_apps);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_running_apps;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        binding.speedUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list skips both the service check and the permission dialog.
                if (packages.size() == 0) {
                    return;
                }
                Context context = CloseRunningAppsA.this;
                boolean serviceEnabled = false;
                int accessibilityEnabled = 0;
                // If the setting cannot be read, accessibilityEnabled stays 0, the service counts
                // as off, and the permission dialog is shown.
                try {
                    accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled");
                } catch (Exception e) {
                    LogUtil.logDebug(Log.getStackTraceString(e));
                }
                // The enabled-services setting is a colon-separated list of component names. Each
                // entry is compared case-insensitively with this app's service component, and the
                // scan stops at the first match.
                final TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
                if (accessibilityEnabled == 1) {
                    String settingValue = Settings.Secure.getString(
                            context.getContentResolver(),
                            "enabled_accessibility_services");
                    if (settingValue != null) {
                        simpleStringSplitter.setString(settingValue);
                        while (simpleStringSplitter.hasNext()) {
                            if (simpleStringSplitter.next().equalsIgnoreCase("com.sharpapp.killaps/com.renvarex.lorrenia.closeallrunningapps.LorreNiaService")) {
                                serviceEnabled = true;
                                break;
                            }
                        }
                    }
                }
                if (serviceEnabled) {
                    // The size is captured before closeNextApp starts removing entries. For
                    // example, 5 queued packages give ResultA the value 5.
                    closedCount = packages.size();
                    closeNextApp();
                } else {
                    showPermissionDialog();

                }
            }

        });

        // Any toggle reloads the whole list from scratch. Checked adds the system set to the user
        // apps, and unchecked gives user apps only. Entries removed earlier reappear unless they
        // are in the stored list.
        binding.selectSystemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                new LoadAppsTask(CloseRunningAppsA.this, isChecked).execute();
            }
        });
    }

    /**
     * Shows a custom-layout dialog. Its open-settings text opens accessibility settings with a
     * help toast and then dismisses the dialog.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        TextView set = view.findViewById(R.id.tv_open_settings);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAccessibilityHelp(CloseRunningAppsA.this);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initAfterBinding(Bundle savedInstanceState) {
        // The first load shows user apps only.
        new LoadAppsTask(this, false).execute();
    }

    /**
     * Shows the remaining size of packages, not closedCount, so the number counts down during a
     * run.
     */
    public void updateCount() {
        binding.closeTipText.setText(String.valueOf(packages.size()));
    }

    /**
     * onPreExecute shows the loading view, doInBackground builds, filters and sorts the list off
     * the main thread, and onPostExecute hides the loading view and binds the adapter. The weak
     * reference is used only for the finishing checks; the list itself is written through the
     * enclosing activity.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<CloseRunningAppsA> activityRef;
        public boolean includeSystemApps;

        public LoadAppsTask(CloseRunningAppsA activity, boolean includeSystemApps) {
            this.activityRef = new WeakReference<>(activity);
            this.includeSystemApps = includeSystemApps;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            CloseRunningAppsA.this.showLoading();
        }

        @Override
        public Void doInBackground(Void... voids) {
            CloseRunningAppsA activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // The result must be a mutable list, because system packages are appended and
                // listed names are removed from it in place.
                CloseRunningAppsA.this.packages = getInstalledApps(activity);
                if (includeSystemApps) {
                    CloseRunningAppsA.this.packages.addAll(getSystemApps(activity));
                }

                // Runs after the two sets are merged, so stored names are removed from system
                // packages as well, and it runs before sorting.
                removeWhiteListed();

                try {
                    // A sort failure is only logged, and the list keeps its load order.
                    Collections.sort(CloseRunningAppsA.this.packages, new PackageLabelComparator());
                } catch (Exception e) {
                    LogUtil.logDebug(Log.getStackTraceString(e));
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            CloseRunningAppsA.this.hideLoading();

            CloseRunningAppsA activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // When the list is empty, only the count is set to 0; no adapter is created or
                // attached.
                if (CloseRunningAppsA.this.packages.size() > 0) {
                    updateCount();
                    CloseRunningAppsA.this.adapter = new AppListAdapter(CloseRunningAppsA.this, false);
                    CloseRunningAppsA.this.adapter.needRefresh = true;
                    CloseRunningAppsA.this.adapter.packages = packages;
                    CloseRunningAppsA.this.binding.recyclerView.setLayoutManager(
                            new LinearLayoutManager(LorreNiaApp.instance));
                    CloseRunningAppsA.this.binding.recyclerView.setAdapter(CloseRunningAppsA.this.adapter);
                } else {
                    updateCount();
                }
            }
        }

        /**
         * Keeps packages that have a launch intent, are enabled, and carry none of the system,
         * updated-system or stopped flags. This app's own package and blank names are skipped. For
         * example, an enabled user app in the stopped state is left out.
         */
        private List<PackageInfo> getInstalledApps(Context mContext) {

            final PackageManager packageManager = mContext.getPackageManager();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            ArrayList<PackageInfo> packages = new ArrayList<>();

            for (PackageInfo p : installedPackages) {
                try {
                    if (p.packageName == null || p.packageName.isEmpty() ||
                            mContext.getPackageName().equals(p.packageName)) {
                        continue;
                    }
                    if (mContext.getPackageManager().getLaunchIntentForPackage(p.packageName) != null) {
                        ApplicationInfo ai = packageManager.getApplicationInfo(p.packageName, 0);
                        if (ai.enabled) {
                            if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                                    && (ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                                    && (ai.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                                packages.add(p);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A per-package failure, such as a lookup for a package removed since listing,
                    // is logged and only that package is skipped.
                    LogUtil.logDebug(Log.getStackTraceString(e));
                }
            }

            return packages;
        }

        /**
         * Returns enabled, non-stopped packages that carry the system or updated-system flag. It
         * excludes this app, every home-intent package and a fixed list of core names. Names
         * starting with "com." or "org." are also dropped, so "android.x" would pass but
         * "com.android.x" would not.
         */
        private List<PackageInfo> getSystemApps(Context mContext) {
            final PackageManager packageManager = mContext.getPackageManager();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            ArrayList<PackageInfo> appInfos = new ArrayList<>();

            ArrayList<String> exceptions = new ArrayList<>();

            PackageManager mPm = mContext.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ArrayList<String> homePkgs = new ArrayList<>();

            // Packages that resolve ACTION_MAIN with CATEGORY_HOME are launchers; they go into the
            // exclusions so the home app is never queued.
            List<ResolveInfo> resolveInfos = mPm.queryIntentActivities(intent, 0);

            if (!resolveInfos.isEmpty()) {
                for (final ResolveInfo resolveInfo : resolveInfos) {
                    homePkgs.add(resolveInfo.activityInfo.packageName);
                }
            }

            exceptions.addAll(homePkgs);
            exceptions.add("com.android.defcontainer");
            exceptions.add("com.android.settings");
            exceptions.add("android.process.media");
            exceptions.add("android.process.acore");
            exceptions.add("system_process");
            exceptions.add("com.android.systemui");
            exceptions.add("com.android.phone");
            exceptions.add("com.android.cellbroadcastreceiver");
            exceptions.add("android");
            exceptions.add("com.android.externalstorage");
            exceptions.add("com.android.providers.contacts");

            for (PackageInfo p : installedPackages) {
                try {
                    if (p.packageName == null || p.packageName.isEmpty() ||
                            getPackageName().equalsIgnoreCase(p.packageName) || exceptions.contains(p.packageName)) {
                        continue;
                    }
                    ApplicationInfo ai = packageManager.getApplicationInfo(p.packageName, 0);
                    if (ai.enabled) {
                        if (((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                                || (ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
                                && (ai.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                            if (p.packageName.startsWith("com.") || p.packageName.startsWith("org.")) {
                                //DO NOTHING
                            } else {
                                appInfos.add(p);
                            }

                        }
                    }

                } catch (Exception e) {
                    // A failing lookup is logged and only that package is skipped.
                    LogUtil.logDebug(Log.getStackTraceString(e));
                }
            }
            System.gc();
            return appInfos;
        }
    }

    /**
     * The stored "while_list" value holds package names joined by "##==##". Every list entry whose
     * name equals one of them is dropped. It is called from the background task before sorting.
     */
    public final void removeWhiteListed() {
        String[] whites = SettingsStore.InstanceHolder.instance.getString("while_list", "").split("##==##");
        Iterator<PackageInfo> iterator = packages.iterator();
        while (iterator.hasNext()) {
            PackageInfo packageInfo = iterator.next();
            if (packageInfo != null) {
                for (String white : whites) {
                    if (packageInfo.packageName.equals(white)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Each call handles only the first entry: it opens that package's app-details screen as a new
     * task, removes the entry and refreshes the view. Because the ForceStopState flag stays true,
     * the next onResume calls this again. A call on an empty list clears the flag and, after 800
     * ms, opens ResultA with closedCount and finishes. For example, 3 entries give three details
     * screens over three resumes, and the result comes on the fourth call.
     */
    public final void closeNextApp() {
        if (packages != null) {
            // Set on every call, so it stays true for the whole run; onResume depends on it.
            ForceStopState.getInstance().enabled = true;
            boolean done = true;
            Iterator<PackageInfo> iterator = packages.iterator();
            if (iterator.hasNext()) {
                PackageInfo packageInfo = iterator.next();
                String pkgName = packageInfo.packageName;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + pkgName));
                // These flags keep the details screen out of history and recents, suppress its
                // animation, and start it in its own task, since this is started from outside a
                // result flow.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // A failed launch is only logged. The entry is still removed below, so the run
                // does not retry that package.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    LogUtil.logDebug(Log.getStackTraceString(e));
                }
                packages.remove(packageInfo);
                adapter.notifyDataSetChanged();
                updateCount();
                done = false;
            }

            if (done) {
                ForceStopState.getInstance().enabled = false;
                // The 800 ms delay passes before the result screen replaces this one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int closed = CloseRunningAppsA.this.closedCount;
                        Intent intent = new Intent(CloseRunningAppsA.this, ResultA.class);
                        intent.putExtra("normal_info", closed);
                        CloseRunningAppsA.this.startActivity(intent);
                        CloseRunningAppsA.this.finish();
                    }
                }, 800);
            }
        }
    }

    /**
     * Coming back from a details screen resumes this activity, and that drives the loop. Without
     * the flag, resuming does nothing extra.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ForceStopState.getInstance().enabled) {
            closeNextApp();
        }

    }

    /**
     * With request code 0 and RESULT_OK, the package named in the "pkg_name" extra is removed from
     * the adapter's list. Names of 4 characters or fewer are ignored.
     */
    @Override
    public void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        if (req == 0 && res == RESULT_OK) {
            String pkg_name = data.getStringExtra("pkg_name");
            if (!TextUtils.isEmpty(pkg_name) && pkg_name.length() > 4) {
                // adapter.packages is assigned the same list as packages when the adapter is
                // built, so this also shortens the run queue.
                Iterator<PackageInfo> iterator = adapter.packages.iterator();
                while (iterator.hasNext()) {
                    PackageInfo packageInfo = iterator.next();
                    if (packageInfo != null && packageInfo.packageName.equals(pkg_name)) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
                updateCount();
            }
        }
    }


    /**
     * Opens system accessibility settings and overlays a long help toast at the bottom. If the
     * settings screen cannot be started, a "not supported" toast is shown instead, and the help
     * toast is skipped because it follows the start inside the same try.
     */
    public final void showAccessibilityHelp() {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);

            View toastRoot = LayoutInflater.from(this).inflate(R.layout.view_help, null, false);
            Toast toast = new Toast(getApplicationContext());
            toast.setView(toastRoot);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        } catch (Exception e) {
            Toast.makeText(this, R.string.not_supported, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static entry point used by the permission dialog's click handler.
     */
    public static void startAccessibilityHelp(CloseRunningAppsA activity) {
        activity.showAccessibilityHelp();
    }
}
