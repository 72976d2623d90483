package app.upload;

import android.content.Context;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A session runs from a screen's resume to its pause. Its id stays current after it is recorded,
 * so errors reported later are filed under it.
 */
public class SessionManager {

    public static String sessionId;
    // 0 once the session is recorded, so a second finish records nothing.
    public static long startTime;

    public void start(Context context) {
        sessionId = UUID.randomUUID().toString();
        startTime = System.currentTimeMillis();
    }

    public void finish(Context context) throws JSONException {
        if (startTime == 0L) {
            return;
        }
        long now = System.currentTimeMillis();
        LogStore.getInstance(context).add("sessions", new JSONObject().put("id", sessionId)
                .put("start", startTime).put("duration", now - startTime));
        startTime = 0L;
    }

    public static String currentSessionId() {
        return sessionId;
    }
}
