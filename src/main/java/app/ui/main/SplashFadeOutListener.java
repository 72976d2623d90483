/*
 * Third link: when the app name slide-up ends, it slides up the tip text and hands off to
 * SplashLastAnimListener. Each listener keeps the one before it to reach the activity.
 */
package app.ui.main;

import android.animation.Animator;

import app.ui.binding.LoadingBindingBase;

import com.renvarex.lorrenia.closeallrunningapps.main.SplashA;

public class SplashFadeOutListener extends SplashA.SplashAnimatorAdapter {
    public final SplashFadeInListener fadeIn;

    public SplashFadeOutListener(SplashFadeInListener fadeIn) {
        // Supplies the enclosing SplashA instance that the inner-class superclass requires.
        fadeIn.starter.splashActivity.super();
        this.fadeIn = fadeIn;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashA activity = fadeIn.starter.splashActivity;
        SplashA.startSlideUp(activity, ((LoadingBindingBase) activity.binding).appTipText, new SplashLastAnimListener(this));
    }
}
