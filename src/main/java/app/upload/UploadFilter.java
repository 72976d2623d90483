package app.upload;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadFilter {

    /**
     * The throwable's stack trace, causes included.
     */
    public static String describe(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * A payload that is not a request holding at least one record has nothing to send.
     */
    public static boolean shouldSkip(Context context, byte[] payload) {
        try {
            JSONObject request = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            for (String kind : DataStore.KINDS) {
                JSONArray records = request.optJSONArray(kind);
                if (records != null && records.length() > 0) {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return true;
    }
}
