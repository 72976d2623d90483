package app.upload;

import android.content.Context;

import org.json.JSONObject;

/**
 * Files reported errors in the store, under the context set beforehand.
 */
public class ErrorLogger {

    public static Context context;

    /**
     * Records the error (a JSON object) with its session and type.
     */
    public void send(String sessionId, String json, int type) throws Exception {
        LogStore.getInstance(context).add("errors",
                new JSONObject(json).put("session_id", sessionId).put("type", type));
    }

    public static class Reporter {

        public ErrorLogger sender = new ErrorLogger();
    }
}
