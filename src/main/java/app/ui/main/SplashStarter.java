/*
 * Moves the splash screen on to the help screen. It shows a blocking ad first, but only while the
 * activity is visible.
 */
package app.ui.main;

import android.os.Handler;

import app.ads.AdCloseListener;
import app.ads.AdManager;

import com.renvarex.lorrenia.closeallrunningapps.main.SplashA;

public class SplashStarter implements Runnable {

    /**
     * Milliseconds to wait after the ad flow ends before opening help.
     */
    private static final long SPLASH_DELAY = 100L;
    public final SplashA splashActivity;

    public SplashStarter(SplashA activity) {
        splashActivity = activity;
    }

    @Override
    public void run() {
        if (splashActivity.isVisible) {
            // The loaded flag is not checked: help opens 100 ms after the ad flow finishes either
            // way.
            AdManager.getInstance().showBlockingAd(new AdCloseListener() {
                @Override
                public void onFinished(boolean loaded) {
                    // The no-argument Handler uses the looper of the thread running onFinished, so
                    // that thread needs one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SplashA.openHelp(splashActivity);
                        }
                    }, SPLASH_DELAY);
                }
            });
        } else {
            // Not visible: opens help at once, with no ad.
            SplashA.openHelp(splashActivity);
        }
    }

}
