/*
 * Holds a tag taken from the application class's simple name; logDebug tests TAG and the message
 * with TextUtils.isEmpty and returns nothing.
 */
package app.util;

import android.text.TextUtils;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

public class LogUtil {

    public static String TAG = LorreNiaApp.class.getSimpleName();

    public static void logDebug(String info) {
        if (!TextUtils.isEmpty(TAG)) {
            TextUtils.isEmpty(info);
        }
    }
}
