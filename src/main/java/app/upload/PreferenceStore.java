/*
 * Holds one process-wide instance over the default preferences. updateConfig stages each config
 * entry in a fresh editor and save applies it, so they must be called in that order; until save
 * runs, getInterval still reads the old values.
 */
package app.upload;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.CommonUtils;

/**
 * The config the server sends with an accepted log, kept as "analytics_config_<key>" preferences.
 */
public class PreferenceStore {

    public static PreferenceStore instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        preferences = CommonUtils.getPreferences(context);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public void updateConfig(PayloadEntries config) {
        if (config == null) {
            return;
        }
        // A new editor replaces any staged but unsaved one, whose changes are then never applied.
        editor = preferences.edit();
        for (String key : config.entries.keySet()) {
            // An entry with a null value is passed to putString as null, which removes that key.
            editor.putString("analytics_config_" + key, config.entries.get(key).value);
        }
    }

    public void save() {
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * The upload interval in milliseconds the server asked for ("interval"), 0 when none.
     */
    public long getInterval() {
        try {
            // A value that is not a number, such as "10m", falls back to 0, the same as no
            // interval.
            return Long.parseLong(preferences.getString("analytics_config_interval", "0"));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
