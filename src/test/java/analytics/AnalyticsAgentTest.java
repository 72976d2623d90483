/*
 * Robolectric tests that drive the analytics agent through an activity's lifecycle and read what
 * the test log server received. One test checks that a resume and a pause give one request whose
 * page, session and header fields match, and that the log store is empty afterwards. The other
 * checks that a reported exception is uploaded with its stack trace and stops the background
 * executor.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.core.AnalyticsAgent;

import android.app.Activity;

import app.upload.LogStore;
import app.upload.SessionManager;
import app.upload.TaskExecutor;

import host.ScreenTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest extends ScreenTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void resumeAndPauseUploadThePageAndSession() throws Exception {
        AnalyticsAgent.getInstance().onActivityResumed(activity);
        AnalyticsAgent.getInstance().onActivityPaused(activity);
        drain();

        assertEquals(1, logServer.received.size());
        JSONObject request = logServer.received.get(0);
        JSONObject page = request.getJSONArray("pages").getJSONObject(0);
        assertEquals(Activity.class.getName(), page.getString("page"));
        assertEquals(SessionManager.currentSessionId(), page.getString("session_id"));
        assertEquals(SessionManager.currentSessionId(), request.getJSONArray("sessions").getJSONObject(0).getString("id"));
        assertTrue(request.getJSONObject("header").has("id_tracking"));
        // The uploaded page is no longer in the store, so the next request would not repeat it.
        assertFalse(LogStore.getInstance(activity).toRequest().has("pages"));
    }

    @Test
    public void reportExceptionUploadsTheErrorAndShutsTheAgentDown() throws Exception {
        AnalyticsAgent.getInstance().onActivityResumed(activity);
        drain();
        AnalyticsAgent.getInstance().reportException(new IllegalStateException("boom"));

        JSONObject error = logServer.received.get(0).getJSONArray("errors").getJSONObject(0);
        assertEquals(1, error.getInt("error_source"));
        // The context text includes the exception's class and message, as a printed stack trace
        // starts with them.
        assertTrue(error.getString("context").contains("IllegalStateException: boom"));
        assertEquals(SessionManager.currentSessionId(), error.getString("session_id"));
        // After the report the executor takes no further jobs.
        assertTrue(TaskExecutor.executor.isShutdown());
    }
}
