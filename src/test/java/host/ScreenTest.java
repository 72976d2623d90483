package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import analytics.core.UmengUrls;
import app.ads.AdMobBlockManager;
import app.ads.AdMobInterstitialManager;
import app.ads.BackupInterstitialAdManager;
import app.ads.InterstitialAdManager;
import app.forcestop.ForceStopState;
import analytics.core.AnalyticsAgent;
import analytics.core.DeviceInfo;
import app.upload.ActivityTracker;
import app.upload.FileCacheManager;
import app.upload.LogStore;
import app.upload.PreferenceStore;
import app.upload.TaskExecutor;
import app.upload.UploadManager;
import app.util.SettingsStore;
import logserver.LogServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Shared setup of the app's tests: the app's singletons start fresh, analytics uploads go to the
 * local log server, and screens are started from the intents the app sends, as Android would.
 */
public abstract class ScreenTest {
    protected LogServer logServer;

    @Before
    public void startFresh() throws Exception {
        InterstitialAdManager.instance = null;
        BackupInterstitialAdManager.instance = null;
        AdMobInterstitialManager.instance = null;
        AdMobBlockManager.instance = null;
        ForceStopState.instance = null;
        SettingsStore.InstanceHolder.instance.prefs = null;
        resetAnalytics();
        logServer = new LogServer();
        UmengUrls.logUrls = new String[]{logServer.url()};
    }

    /** Waits for the analytics thread (twice: a job may queue another), then idles the main looper. */
    protected static void drain() throws Exception {
        for (int i = 0; i < 2; i++) {
            TaskExecutor.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The process-wide analytics state points at this test's application again. */
    private static void resetAnalytics() throws Exception {
        if (TaskExecutor.executor.isShutdown()) {
            TaskExecutor.executor = Executors.newSingleThreadExecutor();
        }
        drain();
        AnalyticsAgent agent = AnalyticsAgent.getInstance();
        agent.context = null;
        agent.uploader = null;
        agent.contextInitialized = false;
        agent.activityHookInstalled = false;
        UploadManager.instance = null;
        LogStore.instance = null;
        PreferenceStore.instance = null;
        FileCacheManager.instance = null;
        DeviceInfo.deviceId = null;
        ActivityTracker.ended.clear();
    }

    @After
    public void stopServer() {
        logServer.stop();
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next intent the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen an intent of the app names and runs it to resumed. */
    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
