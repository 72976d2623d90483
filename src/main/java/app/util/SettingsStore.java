/*
 * Singleton wrapper over the app's default SharedPreferences that adds the prefix "default_" to
 * each key. InstanceHolder creates the instance when it is first used, and each accessor calls
 * ensurePrefs first so prefs is fetched lazily.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

public class SettingsStore {
    public SharedPreferences prefs;

    private SettingsStore() {
        super();
    }


    public final void ensurePrefs() {
        if (prefs != null) {
            return;
        }
        // Fetched once, on the first accessor call; every later call reuses it.
        prefs = PreferenceManager.getDefaultSharedPreferences(LorreNiaApp.instance);
    }

    public void putInt(String key, int value) {
        ensurePrefs();

        if (key != null) {
            // For example, putInt("count", 2) stores 2 under "default_count", and apply writes it
            // asynchronously.
            prefs.edit().putInt("default_" + key, value).apply();
        }
    }

    public String putString(String key, String value) {
        ensurePrefs();

        if (key != null) {
            prefs.edit().putString("default_" + key, value).apply();
            // Returns the key given, or null when the key is null and nothing is stored.
            return key;
        }
        return null;
    }

    public int getInt(String key, int defValue) {
        ensurePrefs();

        // The getters don't check for null: a null key is read as "default_null" by string
        // concatenation.
        return prefs.getInt("default_" + key, defValue);
    }

    public String getString(String key, String defaultValue) {
        ensurePrefs();

        return prefs.getString("default_" + key, defaultValue);
    }

    public static class InstanceHolder {
        public static SettingsStore instance = new SettingsStore();
    }
}
