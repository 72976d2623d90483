/*
 * Keeps each kind's records as one JSON array string under "analytics_<kind>" in the default
 * preferences. add re-reads the array, appends and writes it back; toRequest bundles the arrays
 * behind a device header; clear drops every kind. Each read-modify-write holds a lock on the
 * DataStore class, so separate instances sharing the preferences do not lose each other's appends.
 */
package app.upload;

import analytics.core.DeviceInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.common.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recorded sessions, pages, activities and errors, each kind a JSON array in the preferences
 * until an upload the server accepted clears them.
 */
public class DataStore {

    public static final String[] KINDS = {"sessions", "pages", "activities", "errors"};

    public Context context;
    public SharedPreferences preferences;

    public DataStore(Context context) {
        // Keeping the application context rather than the one passed in ties the store to no
        // single activity's lifetime.
        this.context = context.getApplicationContext();
        this.preferences = CommonUtils.getPreferences(this.context);
    }

    public void add(String kind, JSONObject record) {
        synchronized (DataStore.class) {
            // put appends to the array just parsed, so the whole array is rewritten on each add;
            // apply writes it asynchronously.
            JSONArray records = records(kind).put(record);
            preferences.edit().putString("analytics_" + kind, records.toString()).apply();
        }
    }

    public JSONArray records(String kind) {
        try {
            // A missing key parses "[]" to an empty array; a stored value that is not valid JSON
            // is also read as empty, so the next add replaces it.
            return new JSONArray(preferences.getString("analytics_" + kind, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * The request: a "header" describing the device and app, then each kind that has records.
     */
    public JSONObject toRequest() throws JSONException {
        JSONObject header = new JSONObject()
                .put("device_id", DeviceInfo.getDeviceId(context))
                .put("device_type", DeviceInfo.getDeviceType(context))
                .put("package", context.getPackageName())
                .put("os_version", Build.VERSION.RELEASE)
                .put("ts", System.currentTimeMillis());
        JSONObject request = new JSONObject().put("header", header);
        synchronized (DataStore.class) {
            for (String kind : KINDS) {
                JSONArray records = records(kind);
                // Kinds with no records are left out of the request rather than sent as empty
                // arrays.
                if (records.length() > 0) {
                    request.put(kind, records);
                }
            }
        }
        return request;
    }

    public void clear() {
        synchronized (DataStore.class) {
            SharedPreferences.Editor editor = preferences.edit();
            for (String kind : KINDS) {
                // Only the keys of the four KINDS are removed; other preferences are untouched.
                editor.remove("analytics_" + kind);
            }
            editor.apply();
        }
    }
}
