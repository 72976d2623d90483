/*
 * Tracks whether the app's counted activities are in the foreground and uses that to reload the
 * Facebook interstitial when the user comes back. Starts and stops pass through the same
 * LorreNiaApp.isClosable filter, which keeps activityCount balanced. The time of the last drop to
 * zero is stored in lastAccessTime.
 */
package app.lorrenia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.InterstitialAdManager;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

/**
 * Counts started activities that LorreNiaApp.isClosable accepts. A count of zero means none of
 * them is started.
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public final LorreNiaApp app;

    public AppForegroundTracker(LorreNiaApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (LorreNiaApp.isClosable(app, activity)) {
            // A count of zero at start means the app is returning from the background.
            if (app.activityCount == 0) {
                // A lastAccessTime of -1 skips the load. Otherwise, stopping at 0 ms and returning
                // at 15000 ms gives 15000 > 10000, so a load starts, while returning at 8000 ms
                // does not start one.
                if (app.lastAccessTime != -1 && System.currentTimeMillis() - app.lastAccessTime > 10 * 1000) {
                    InterstitialAdManager.getInstance().loadAd();
                }
            }
            app.activityCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (LorreNiaApp.isClosable(app, activity)) {
            // When the count drops to zero, the last counted activity has stopped, and the time is
            // kept for the ten-second check above.
            app.activityCount--;
            if (app.activityCount == 0) {
                app.lastAccessTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
