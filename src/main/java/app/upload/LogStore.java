package app.upload;

import analytics.core.DeviceInfo;

import android.content.Context;
import android.text.TextUtils;

/**
 * The process's record store, with the writer of the id tracking that goes with each upload.
 */
public class LogStore extends DataStore {

    public static LogStore instance;

    public LogWriter logWriter = new LogWriter();

    public LogStore(Context context) {
        super(context);
    }

    public static synchronized LogStore getInstance(Context context) {
        if (instance == null) {
            instance = new LogStore(context);
        }
        return instance;
    }

    /**
     * Puts the device id into the id tracking, stamped with the time it was first seen.
     */
    public void prepare() {
        String deviceId = DeviceInfo.getDeviceId(context);
        PayloadEntry entry = logWriter.entries.entries.get("device_id");
        if (entry == null || !TextUtils.equals(entry.value, deviceId)) {
            entry = new PayloadEntry();
            entry.value = deviceId;
            entry.ts = System.currentTimeMillis();
            logWriter.entries.entries.put("device_id", entry);
        }
    }
}
