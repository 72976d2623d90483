/*
 * Application subclass that stores itself in the static instance field, starts ad setup through
 * AdManager and registers an AppForegroundTracker for activity lifecycle events. It also decides,
 * by activity class name, which activities count as closable.
 */
package com.renvarex.lorrenia.closeallrunningapps;

import android.app.Activity;
import android.app.Application;

import app.lorrenia.AppForegroundTracker;
import app.ads.AdManager;

public class LorreNiaApp extends Application {

    /**
     * The value -1 marks that no access is recorded; resetTimer restores it.
     */
    public long lastAccessTime = -1;

    public static LorreNiaApp instance;

    public int activityCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else runs, since other classes such as the accessibility service
        // read LorreNiaApp.instance.
        instance = this;
        AdManager.getInstance().initAds(instance);
        registerActivityLifecycleCallbacks(new AppForegroundTracker(this));
    }

    public void resetTimer() {
        lastAccessTime = -1;
    }

    public static boolean isClosable(LorreNiaApp app, Activity activity) {
        return app.shouldClose(activity);
    }

    /**
     * An activity is closable unless its local class name contains LauncherActivity, IntroActivity
     * or AdActivity. For example, main.IntroActivity returns false and main.AppManagerA returns
     * true.
     */
    public final boolean shouldClose(Activity activity) {
        return !(activity.getLocalClassName().contains("LauncherActivity")
                || activity.getLocalClassName().contains("IntroActivity")
                || activity.getLocalClassName().contains("AdActivity")
        );
    }
}
