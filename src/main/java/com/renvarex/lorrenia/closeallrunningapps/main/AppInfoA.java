/*
 * Activity that shows one installed package (label, package name, version and icon) and offers
 * actions on it: toggling white-list membership, opening its system details page, launching it,
 * viewing it in Google Play and uninstalling it. The package and two flags arrive as intent extras
 * read in initViews. White-list changes can report the package name back to the caller through
 * setResult.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.AppInfoBindingBase;
import app.ui.main.BaseActivity;

import app.common.CommonUtils;

import com.sharpapp.killaps.R;

public class AppInfoA extends BaseActivity<AppInfoBindingBase> {

    public PackageInfo packageInfo;
    public boolean fromWhiteList;
    public boolean needRefresh = false;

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
        return R.layout.activity_app_info;
    }

    @Override
    public void initViews() {
        // Callers must supply normal_info, because initAfterBinding reads packageInfo without a
        // null check. The white-list flag is read from the key while_list.
        this.packageInfo = getIntent().getParcelableExtra("normal_info");
        this.fromWhiteList = getIntent().getBooleanExtra("while_list", false);
        this.needRefresh = getIntent().getBooleanExtra("need_refresh", false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAfterBinding(Bundle savedInstanceState) {
        binding.packageText.setText(packageInfo.packageName);
        binding.titleText.setText(packageInfo.applicationInfo.loadLabel(getPackageManager()).toString());
        binding.versionText.setText(packageInfo.versionName);
        binding.iconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(getPackageManager()));

        // When the screen is opened from the white list, the button text switches to removal;
        // onAllWhiteListClick branches on the same flag.
        if (fromWhiteList) {
            binding.backButton.setText(R.string.remove_from_white_list);
        }
    }

    /**
     * Removing always returns RESULT_OK with pkg_name and closes the screen. Adding does so only
     * when need_refresh was set; otherwise the screen stays open after the add.
     */
    public void onAllWhiteListClick(View v) {
        Intent returnIntent;
        if (fromWhiteList) {
            CommonUtils.removeFromWhiteList(packageInfo.packageName);
            returnIntent = new Intent();
        } else {
            CommonUtils.addToWhiteList(packageInfo);
            if (!needRefresh) {
                return;
            }

            returnIntent = new Intent();
        }

        returnIntent.putExtra("pkg_name", packageInfo.packageName);
        setResult(Activity.RESULT_OK, returnIntent);
        onBackPressed();
    }

    public void onAppInfoClick(View v) {
        // Opens the system app details page for this package through a package: URI.
        startActivity(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", packageInfo.packageName, null)));
    }

    public void onOpenAppClick(View v) {
        PackageManager pm = getPackageManager();
        @SuppressLint("QueryPermissionsNeeded")
        Intent intent = pm.getLaunchIntentForPackage(packageInfo.packageName);
        // A package with no launcher entry gets a null intent, and the tap does nothing.
        if (intent != null)
            startActivity(intent);
    }

    public void onGooglePlayClick(View v) {
        String packageName = packageInfo.packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse("market://details?id=" + packageName));
        // Checks that a Play Store activity can handle the market URI before starting it, and
        // shows a toast instead of throwing when none can.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.google_play_not_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the system uninstall prompt; if no activity handles ACTION_DELETE, it falls back to
     * the general app management settings.
     */
    public void onUninstallAppClick(View v) {
        String packageName = packageInfo.packageName;
        try {
            Uri uri = Uri.parse("package:" + packageName);
            final Intent intent = new Intent(Intent.ACTION_DELETE, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            final Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
