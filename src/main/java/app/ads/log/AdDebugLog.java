/*
 * Static debug and error log hooks for ad code; each call only evaluates TextUtils.isEmpty on its
 * message.
 */
package app.ads.log;

import android.text.TextUtils;

public class AdDebugLog {
    public static void logDebug(String message) {
        TextUtils.isEmpty(message);
    }

    public static void logError(String message, Throwable throwable) {
        TextUtils.isEmpty(message);
    }
}
