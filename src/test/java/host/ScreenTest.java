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
import app.upload.LogUploaderTest;
import app.util.SettingsStore;
import logserver.LogServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Shared setup of the screen tests: the app's singletons start fresh, analytics uploads go to the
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
        LogUploaderTest.reset();
        logServer = new LogServer();
        UmengUrls.logUrls = new String[]{logServer.url()};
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
