/*
 * Final link: when the tip text animation ends, it shows the progress wheel. It reaches the
 * activity through the fadeOut, fadeIn, starter chain.
 */
package app.ui.main;

import android.animation.Animator;
import android.view.View;

import app.ui.binding.LoadingBindingBase;

import com.renvarex.lorrenia.closeallrunningapps.main.SplashA;

public class SplashLastAnimListener extends SplashA.SplashAnimatorAdapter {

    public final SplashFadeOutListener fadeOut;

    public SplashLastAnimListener(SplashFadeOutListener fadeOut) {
        // Supplies the enclosing SplashA instance that the inner-class superclass requires.
        fadeOut.fadeIn.starter.splashActivity.super();
        this.fadeOut = fadeOut;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((LoadingBindingBase) fadeOut.fadeIn.starter.splashActivity.binding).progressWheel
                .setVisibility(View.VISIBLE);
    }

}
