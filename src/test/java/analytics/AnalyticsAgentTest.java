package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.core.AnalyticsAgent;
import analytics.core.UmengUrls;

import android.app.Activity;

import app.upload.LogStore;
import app.upload.LogUploaderTest;
import app.upload.SessionManager;
import app.upload.TaskExecutor;

import logserver.LogServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest {

    private LogServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        LogUploaderTest.reset();
        server = new LogServer();
        UmengUrls.logUrls = new String[]{server.url()};
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resumeAndPauseUploadThePageAndSession() throws Exception {
        AnalyticsAgent.getInstance().onActivityResumed(activity);
        AnalyticsAgent.getInstance().onActivityPaused(activity);
        LogUploaderTest.drain();

        assertEquals(1, server.received.size());
        JSONObject request = server.received.get(0);
        JSONObject page = request.getJSONArray("pages").getJSONObject(0);
        assertEquals(Activity.class.getName(), page.getString("page"));
        assertEquals(SessionManager.currentSessionId(), page.getString("session_id"));
        assertEquals(SessionManager.currentSessionId(), request.getJSONArray("sessions").getJSONObject(0).getString("id"));
        assertTrue(request.getJSONObject("header").has("id_tracking"));
        assertFalse(LogStore.getInstance(activity).toRequest().has("pages"));
    }

    @Test
    public void reportExceptionUploadsTheErrorAndShutsTheAgentDown() throws Exception {
        AnalyticsAgent.getInstance().onActivityResumed(activity);
        LogUploaderTest.drain();
        AnalyticsAgent.getInstance().reportException(new IllegalStateException("boom"));

        JSONObject error = server.received.get(0).getJSONArray("errors").getJSONObject(0);
        assertEquals(1, error.getInt("error_source"));
        assertTrue(error.getString("context").contains("IllegalStateException: boom"));
        assertEquals(SessionManager.currentSessionId(), error.getString("session_id"));
        assertTrue(TaskExecutor.executor.isShutdown());
    }
}
