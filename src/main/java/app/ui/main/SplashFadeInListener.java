/*
 * Second link of the splash chain: when the logo fade-in ends, it slides up the app name and
 * passes on a SplashFadeOutListener.
 */
package app.ui.main;

import android.animation.Animator;

import app.ui.binding.LoadingBindingBase;

import com.renvarex.lorrenia.closeallrunningapps.main.SplashA;

public class SplashFadeInListener extends SplashA.SplashAnimatorAdapter {
    public final SplashAnimStarter starter;

    public SplashFadeInListener(SplashAnimStarter starter) {
        // Qualified super call: SplashAnimatorAdapter is an inner class of SplashA, so it needs
        // the splash activity as its enclosing instance.
        starter.splashActivity.super();
        this.starter = starter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashA activity = starter.splashActivity;
        SplashA.startSlideUp(activity, ((LoadingBindingBase) activity.binding).appNameText, new SplashFadeOutListener(this));
    }
}
