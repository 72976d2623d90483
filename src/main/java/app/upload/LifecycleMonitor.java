/*
 * Registers one set of lifecycle callbacks on the application when constructed; only resume and
 * pause act, feeding the shared "activities" tracker keyed by activity class name. stop makes both
 * callbacks do nothing and drops open timings, though the callbacks stay registered. flushState
 * moves ended records into the store.
 */
package app.upload;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Watches every activity of the application through its lifecycle callbacks and times each one
 * from resume to pause, as the "activities" records.
 */
public class LifecycleMonitor {

    /**
     * Static, so every monitor shares one tracker and one set of open timings.
     */
    public static final ActivityTracker tracker = new ActivityTracker("activities");

    public Application application;
    public boolean stopped;

    public Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            if (!stopped) {
                // Keyed by class name, so two instances of one activity class share a slot and a
                // later resume overwrites the earlier start.
                tracker.onResume(activity.getClass().getName());
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            try {
                // A JSONException while building the record is swallowed, losing just that record.
                if (!stopped) {
                    tracker.onPause(activity.getClass().getName());
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public LifecycleMonitor(Activity activity) {
        application = activity.getApplication();
        // Each new monitor registers another callback set on the application.
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void stop() {
        stopped = true;
        // Only open timings are dropped; records already ended stay queued for the next save.
        tracker.clear();
    }

    /**
     * Files the ended activities; the trackers share one queue, so this is ActivityTracker.save.
     */
    public static void flushState(Context context) throws Exception {
        ActivityTracker.save(context);
    }
}
