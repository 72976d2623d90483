package app.upload;

import android.content.Context;
import android.provider.Settings;

public class IdReader {

    /**
     * The system's id for this app on this device (ANDROID_ID), null when it has none.
     */
    public static String readId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
