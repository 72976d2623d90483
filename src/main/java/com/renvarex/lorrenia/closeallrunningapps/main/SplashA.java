/*
 * Starts the app's interstitial ad loads and then hands off to the help screen. The Facebook and
 * AdMob managers are singletons whose loaded and loading flags outlive this activity, so a
 * relaunch reuses an ad already loaded or in progress instead of starting another. goToHelp is the
 * single exit: it resets the app timer, hides the progress wheel, opens HelpA and finishes this
 * activity. The static helpers and onClick let other objects reach that exit and the two animation
 * methods. isVisible follows the onStart/onStop lifecycle.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ads.log.AdDebugLog;
import app.ui.binding.LoadingBindingBase;
import app.ui.main.BaseActivity;
import app.ui.main.SplashAnimStarter;
import app.ui.main.SplashStarter;
import app.ads.AdMobBlockManager;
import app.ads.AdMobInterstitialManager;
import app.ads.BackupInterstitialAdManager;
import app.ads.InterstitialAdManager;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;
import com.sharpapp.killaps.R;

/**
 * Launch screen. It starts the interstitial loads, then schedules SplashStarter after 4000 ms and
 * SplashAnimStarter after 500 ms on the logo view.
 */
public class SplashA extends BaseActivity<LoadingBindingBase> implements View.OnClickListener {
    /**
     * True from onStart until onStop, and also before the first onStart because of this
     * initialiser.
     */
    public boolean isVisible = true;
    @Override
    public void initAfterBinding(Bundle savedInstanceState) {
        InterstitialAdManager facebookManager = InterstitialAdManager.getInstance();
        // A loaded ad older than three hours is dropped and loaded again
        if (facebookManager.loaded && System.currentTimeMillis() - facebookManager.loadedTime > 10800000L) {
            // 10800000 ms is 3 × 3600 × 1000. The stale ad is destroyed before loaded is
            // cleared, so the next block loads a fresh one.
            InterstitialAd interstitialAd = facebookManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            facebookManager.loaded = false;
        }
        // loading is set before the call, so a second pass does not start a parallel load. If
        // the call throws, both flags are reset and the backup interstitial is loaded instead.
        if (!facebookManager.loaded && !facebookManager.loading) {
            facebookManager.loading = true;
            try {
                facebookManager.interstitialAd.loadAd();
            } catch (Exception e) {
                facebookManager.loading = false;
                facebookManager.loaded = false;
                BackupInterstitialAdManager.getInstance().loadAd();
            }
        }
        // Unlike the Facebook path, there is no age check and no backup load on failure; a thrown
        // exception is only written to the debug log after both flags are cleared.
        AdMobInterstitialManager adMobManager = AdMobInterstitialManager.getInstance();
        if (!adMobManager.loaded && !adMobManager.loading) {
            adMobManager.loading = true;
            try {
                adMobManager.adMobInterstitial.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                adMobManager.loading = false;
                adMobManager.loaded = false;
                AdDebugLog.logDebug(Log.getStackTraceString(e));
            }
        }
        // Called on every pass with no flag check here; any guard against repeat loads is left to
        // AdMobBlockManager.
        AdMobBlockManager.getInstance().loadAd();

        // Both tasks receive this activity. The logo task runs on the view's own queue after 500
        // ms, well before SplashStarter fires at 4000 ms.
        new Handler().postDelayed(new SplashStarter(this), 4000);
        this.binding.logoImage.postDelayed(new SplashAnimStarter(this), 500);
    }

    /**
     * Static forwarders giving outside objects access to goToHelp and the two animation methods.
     */
    public static void openHelp(SplashA splashA) {
        splashA.goToHelp();
    }

    public static void startSlideUp(SplashA splashA, View view, SplashAnimatorAdapter listener) {
        splashA.slideUpView(view, listener);
    }

    public static void startFadeIn(SplashA splashA, View view, SplashAnimatorAdapter listener) {
        splashA.fadeInView(view, listener);
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    /**
     * A fade only, over 800 ms and with no movement; a null listener leaves nothing to follow it.
     */
    public final void fadeInView(View targetView, SplashAnimatorAdapter animListener) {
        targetView.setVisibility(View.VISIBLE);
        ObjectAnimator iconalpha = ObjectAnimator.ofFloat(targetView, "alpha", 0.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(iconalpha);
        if (animListener != null) {
            set.addListener(animListener);
        }
        set.setDuration(800);
        set.start();
    }

    public final void slideUpView(View targetView, SplashAnimatorAdapter animListener) {
        targetView.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = new ObjectAnimator();
        // The view rises from 100 px below its place while fading in over 800 ms.
        ObjectAnimator iconTransitionAnim = ObjectAnimator.ofFloat(targetView, "translationY", 100, 0);
        ObjectAnimator iconalpha = ObjectAnimator.ofFloat(targetView, "alpha", 0.0f, 1.0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(iconTransitionAnim, iconalpha);
        if (animListener != null) {
            set.addListener(animListener);
        }
        set.setDuration(800);
        set.start();
    }

    /**
     * Declared abstract without onAnimationEnd, so every subclass must supply that method; the
     * other three callbacks do nothing.
     */
    public abstract class SplashAnimatorAdapter implements Animator.AnimatorListener {

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationStart(Animator animation) {

        }
    }

    public final void goToHelp() {
        // The shared app timer is reset before leaving the splash screen.
        LorreNiaApp.instance.resetTimer();
        binding.progressWheel.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(this, HelpA.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back on the help screen does not
        // return here.
        finish();
    }

    @Override
    public void onClick(View v) {
        // A click on any view this listener is set on takes the same exit as the timed path.
        goToHelp();
    }

    @Override
    public void onStart() {
        // The flag is set before the superclass call in both lifecycle methods.
        this.isVisible = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        this.isVisible = false;
        super.onStop();
    }
}
