/*
 * Shows the apps saved on the white list and lets a child screen remove one. initAfterBinding
 * splits the stored "while_list" string, keeps the names that resolve to an installed package,
 * sorts them by label and hands the list to an AppListAdapter. onActivityResult takes a returned
 * package name, removes it from that list and from storage, then refreshes the view.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.AppsListBindingBase;
import app.ui.main.BaseActivity;
import app.ui.main.adapter.AppListAdapter;
import app.util.PackageLabelComparator;
import app.util.SettingsStore;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;
import com.sharpapp.killaps.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WhiteListA extends BaseActivity<AppsListBindingBase> {
    public AppListAdapter adapter;
    public List<PackageInfo> packages;

    @Override
    public String getTitleText() {
        return getString(R.string.main_white_list);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initAfterBinding(Bundle savedInstanceState) {
        // Names are joined by "##==##", so "a.b.c##==##x.y.z" gives two names. The default empty
        // string gives one empty name, which the check below skips.
        String pkgNamesString = SettingsStore.InstanceHolder.instance.getString("while_list", "");
        String[] packageNames = pkgNamesString.split("##==##");
        this.packages = new ArrayList<>();
        for (String pkgName : packageNames) {
            // Names of four characters or fewer are skipped, so "a.bc" never reaches the package
            // manager.
            if (!TextUtils.isEmpty(pkgName) && pkgName.length() > 4) {
                PackageInfo app = null;
                try {
                    // An uninstalled package throws NameNotFoundException; app stays null, and the
                    // name is left out of the list but kept in storage.
                    app = LorreNiaApp.instance.getPackageManager().getPackageInfo(pkgName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (app != null) {
                    this.packages.add(app);
                }
            }
        }
        // With nothing to show, no layout manager or adapter is attached, and adapter stays null.
        if (this.packages.size() <= 0) {
            return;
        }
        Collections.sort(packages, new PackageLabelComparator());
        this.adapter = new AppListAdapter(this, true);
        // The adapter gets this same list object, so removals made through it also change
        // packages.
        this.adapter.packages = this.packages;
        LinearLayoutManager layoutManager = new LinearLayoutManager(LorreNiaApp.instance);
        binding.appsRecycler.setLayoutManager(layoutManager);
        binding.appsRecycler.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            String pkgName = data.getStringExtra("pkg_name");
            if (!TextUtils.isEmpty(pkgName) && pkgName.length() > 4) {
                // Iterator.remove lets entries be removed during the loop without a
                // ConcurrentModificationException, and every entry with that name is dropped.
                Iterator<PackageInfo> iterator = this.adapter.packages.iterator();
                while (iterator.hasNext()) {
                    PackageInfo info = iterator.next();
                    if (info != null && info.packageName.equals(pkgName)) {
                        iterator.remove();
                    }
                }
                // The name is also removed from storage, so the app does not reappear the next
                // time this screen loads.
                app.common.CommonUtils.removeFromWhiteList(pkgName);
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
