package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.util.SettingsStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Whitelist editing, the store page and the shared preferences. The whitelist is the "while_list"
 * setting: package names joined by "##==##", each name once.
 */
public class CommonUtils {

    public static void addToWhiteList(PackageInfo packageInfo) {
        String whiteList = SettingsStore.InstanceHolder.instance.getString("while_list", "");
        if (!Arrays.asList(whiteList.split("##==##")).contains(packageInfo.packageName)) {
            SettingsStore.InstanceHolder.instance.putString("while_list", TextUtils.isEmpty(whiteList)
                    ? packageInfo.packageName : whiteList + "##==##" + packageInfo.packageName);
        }
    }

    public static void removeFromWhiteList(String packageName) {
        List<String> names = new ArrayList<>(Arrays.asList(
                SettingsStore.InstanceHolder.instance.getString("while_list", "").split("##==##")));
        names.removeAll(Collections.singleton(packageName));
        SettingsStore.InstanceHolder.instance.putString("while_list", TextUtils.join("##==##", names));
    }

    /**
     * Opens this app's page in the store.
     */
    public static void handleRestoreConfirmed(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /**
     * The default preferences, the ones SettingsStore keeps its settings in.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
