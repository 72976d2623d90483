/*
 * Caches device-type and device-id lookups in static fields, so storage is read again only while
 * the cached value is still unset.
 */
package analytics.core;

import android.content.Context;
import android.text.TextUtils;

import app.upload.FileCacheManager;
import app.upload.IdReader;

public class DeviceInfo {

    public static String deviceId;

    public static String cachedValue;

    public static String cachedLabel;

    public static String cachedTag;

    public static String cachedName;

    public static int cachedDeviceType;

    public static int spareInt;

    public static double[] doubleCache;

    public static int getDeviceType(Context context) {
        // 0 means not yet read. If the stored type is itself 0, the read repeats on every call.
        if (cachedDeviceType == 0) {
            cachedDeviceType = FileCacheManager.getInstance(context).readDeviceType();
        }
        return cachedDeviceType;
    }

    public static String getDeviceId(Context context) {
        // Tries IdReader first and falls back to FileCacheManager. If both return empty, deviceId
        // stays empty and the next call tries both again.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdReader.readId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = FileCacheManager.getInstance(context).readDeviceId();
            }
        }
        return deviceId;
    }
}
