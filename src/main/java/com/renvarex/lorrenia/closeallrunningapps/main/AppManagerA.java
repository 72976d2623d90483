/*
 * Activity that lists installed apps with a launcher entry, excluding this app itself, sorted by
 * label, and lets the user switch between all, user and system apps. Loading runs on an AsyncTask:
 * the background step fills installedApps, sorts it and splits it into userApps and systemApps.
 * The main-thread step then shows all apps. Each switch builds a fresh AppListAdapter over one
 * list and shows its size in emptyText.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ListBindingBase;
import app.ui.main.AppFilterListener;
import app.ui.main.BaseActivity;
import app.ui.main.adapter.AppListAdapter;
import app.util.LogUtil;
import app.util.PackageLabelComparator;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;
import com.sharpapp.killaps.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppManagerA extends BaseActivity<ListBindingBase> {

    // 1 = all apps, 2 = user apps, 3 = system apps
    public int filterType = 1;
    public AppListAdapter adapter;
    /**
     * Null until the background load finishes, so showAllApps and the filters must only run after
     * that.
     */
    public List<PackageInfo> installedApps;
    public List<PackageInfo> userApps = new ArrayList<>();
    public List<PackageInfo> systemApps = new ArrayList<>();

    @Override
    public String getTitleText() {
        return getString(R.string.main_app_manager);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initAfterBinding(Bundle savedInstanceState) {
        showLoading();
        // Package queries run in doInBackground, off the main thread. onPostExecute hides the
        // loading view and shows the full list on the main thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                final AppManagerA context = AppManagerA.this;
                List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
                List<PackageInfo> resultList = new ArrayList<>();
                for (PackageInfo packageInfo : packages) {
                    try {
                        // Skips entries with no name as well as this app's own package; an error
                        // on one package is logged and that package is dropped.
                        if (packageInfo.packageName != null &&
                                !packageInfo.packageName.isEmpty() &&
                                !context.getPackageName().equals(packageInfo.packageName)) {

                            // Only packages with a launch intent are kept, so packages without a
                            // launcher activity never appear.
                            if (null != context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName)) {
                                resultList.add(packageInfo);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.logDebug(Log.getStackTraceString(e));
                    }
                }
                context.installedApps = resultList;
                // getAllApps returns the list just assigned to installedApps, so this sorts it in
                // place. Sorting before the split also leaves userApps and systemApps in label
                // order.
                Collections.sort(getAllApps(AppManagerA.this), new PackageLabelComparator());

                // put to two list
                for (PackageInfo pkg : (List<PackageInfo>) getAllApps(AppManagerA.this)) {
                    // FLAG_SYSTEM is a single bit, so the masked value is either 0 (user app) or
                    // the flag itself (system app); for example, flags of 0 go to userApps.
                    if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0)
                        userApps.add(pkg);
                    else
                        systemApps.add(pkg);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                super.onPostExecute(v);
                hideLoading();
                showAllApps();
            }
        }.execute();
    }

    public void showAllApps() {
        setAppCount(installedApps.size());
        adapter = new AppListAdapter(this, false);
        adapter.packages = installedApps;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(LorreNiaApp.instance));
        binding.recyclerView.setAdapter(adapter);
    }

    public void showFilteredApps(boolean systemApp) {
        if (systemApp) {
            setAppCount(systemApps.size());
            adapter = new AppListAdapter(this, false);
            adapter.packages = systemApps;
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(LorreNiaApp.instance));
            binding.recyclerView.setAdapter(adapter);
        } else {
            setAppCount(userApps.size());
            adapter = new AppListAdapter(this, false);
            adapter.packages = userApps;
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(LorreNiaApp.instance));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_app_manager, menu);
        return true;
    }

    /**
     * Builds the filter dialog, pre-checks the radio button for the current filterType, then
     * attaches an AppFilterListener given this activity and the dialog.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_filter) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AppManagerA.this);
            View layout = LayoutInflater.from(AppManagerA.this).inflate(R.layout.view_filter_menu, null);
            builder.setTitle(R.string.filter_app);
            builder.setView(layout);
            Dialog dialog = builder.create();
            dialog.show();
            RadioGroup rgMenu = layout.findViewById(R.id.rg_app_filter);
            // A filterType outside 1 to 3 leaves no button checked.
            switch (filterType) {
                case 1:
                    rgMenu.check(R.id.rb_all_app);
                    break;
                case 2:
                    rgMenu.check(R.id.rb_user_app);
                    break;
                case 3:
                    rgMenu.check(R.id.rb_system_app);
                    break;
            }
            rgMenu.setOnCheckedChangeListener(new AppFilterListener(AppManagerA.this, dialog));
            return true;
        }
        return false;
    }

    /**
     * Here emptyText shows the number of apps in the list.
     */
    public void setAppCount(int size) {
        binding.emptyText.setText(String.valueOf(size));
    }

    /**
     * Stores the choice so the next filter dialog pre-checks it, then rebuilds the list; for
     * example, 3 shows systemApps. Any other value is stored but changes nothing on screen.
     */
    public void applyFilter(int type) {
        filterType = type;
        switch (type) {
            case 1:
                showAllApps();
                break;
            case 2:
                showFilteredApps(false);
                break;
            case 3:
                showFilteredApps(true);
                break;
        }
    }

    /**
     * Raw List accessor that returns the installedApps field itself, not a copy.
     */
    public static List getAllApps(AppManagerA a) {
        return a.installedApps;
    }
}
