/*
 * Keeps the last upload time in memory and in shared preferences so it survives restarts; 0 means
 * none is recorded.
 */
package app.upload;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.CommonUtils;

/**
 * When the last upload pass ended, kept across restarts.
 */
public class UploadState {

    public SharedPreferences preferences;
    public long lastUploadTime;

    public UploadState(Context context) {
        preferences = CommonUtils.getPreferences(context);
        lastUploadTime = preferences.getLong("analytics_last_upload", 0L);
    }

    public void updateLastUploadTime() {
        lastUploadTime = System.currentTimeMillis();
        // apply changes the preferences in memory at once and writes them to disk in the
        // background.
        preferences.edit().putLong("analytics_last_upload", lastUploadTime).apply();
    }
}
