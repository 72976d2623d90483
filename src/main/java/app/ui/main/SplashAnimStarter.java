/*
 * Starts the splash animation chain by fading in the logo. SplashFadeInListener takes over when
 * that animation ends.
 */
package app.ui.main;

import app.ui.binding.LoadingBindingBase;

import com.renvarex.lorrenia.closeallrunningapps.main.SplashA;

public class SplashAnimStarter implements Runnable {

    public final SplashA splashActivity;

    public SplashAnimStarter(SplashA activity) {
        splashActivity = activity;
    }

    @Override
    public void run() {
        SplashA.startFadeIn(splashActivity, ((LoadingBindingBase) splashActivity.binding).logoImage,
                new SplashFadeInListener(this));
    }

}
