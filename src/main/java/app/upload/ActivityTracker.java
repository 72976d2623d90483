package app.upload;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Times each page from its resume to its pause. Ended pages wait, shared by all trackers, until
 * save files them with the current session into the store under their tracker's kind.
 */
public class ActivityTracker {

    public static final List<JSONObject> ended = new ArrayList<>();

    public String kind;
    public Map<String, Long> started = new HashMap<>();

    public ActivityTracker() {
        this("pages");
    }

    public ActivityTracker(String kind) {
        this.kind = kind;
    }

    public synchronized void onResume(String page) {
        started.put(page, System.currentTimeMillis());
    }

    public synchronized void onPause(String page) throws JSONException {
        Long start = started.remove(page);
        if (start != null) {
            JSONObject record = new JSONObject().put("kind", kind).put("page", page)
                    .put("start", start).put("duration", System.currentTimeMillis() - start);
            synchronized (ended) {
                ended.add(record);
            }
        }
    }

    /**
     * Forgets the pages that are open; pages already ended are still saved.
     */
    public synchronized void clear() {
        started.clear();
    }

    public static void save(Context context) throws JSONException {
        synchronized (ended) {
            for (JSONObject record : ended) {
                String kind = (String) record.remove("kind");
                LogStore.getInstance(context).add(kind, record.put("session_id", SessionManager.currentSessionId()));
            }
            ended.clear();
        }
    }
}
