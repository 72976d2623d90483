/*
 * Shows the result of a close-apps run. The count from the launching intent is displayed and a
 * banner is loaded into adFrame. After 800 ms, a chain of animations reveals the icon, the number
 * text and the result layout in turn, each step starting from the previous step's end callback.
 * 600 ms after the last step, maybeShowRateDialog runs. It shows a rate-us dialog, or it reveals
 * the ad container when the dialog is switched off or the stored restore count is 2 or more.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import androidx.appcompat.app.AlertDialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.callback.AdStateListener;
import app.ads.model.AdModelType;
import app.ui.binding.ResultBindingBase;
import app.ui.main.BaseActivity;
import app.ui.main.DialogCloseListener;
import app.ui.main.RestoreClickListener;
import app.ui.main.RestoreDismissListener;
import app.util.SettingsStore;
import app.ads.AdManager;

import com.sharpapp.killaps.R;

public class ResultA extends BaseActivity<ResultBindingBase> {
    /**
     * While this is false, maybeShowRateDialog shows the ad container instead of the dialog.
     */
    public boolean canShowRateDialog = true;
    /**
     * Set from the intent in initViews and shown as text once binding is done; it stays 0 when the
     * extra is absent.
     */
    public int closedAppCount = 0;
    @Override
    public String getTitleText() {
        return getString(R.string.main_close_apps);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        this.closedAppCount = intent.getIntExtra("normal_info", 0);
    }

    @Override
    public void initData() {
    }

    public final void loadAd() {
        // The key depends on API level: on SDK 19, for example, 19 < 21 picks "admob_result_key",
        // while SDK 21 and above picks "result_key".
        String adKey = Build.VERSION.SDK_INT < 21 ? "admob_result_key" : "result_key";
        // All three callbacks are empty, so closing, clicking or opening the banner triggers
        // nothing on this screen.
        AdManager.getInstance().loadBanner(this, binding.adFrame, adKey, AdModelType.AD_MODEL_LIGHT_MIDDLE, false, new AdStateListener(){
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    @Override
    public void initAfterBinding(Bundle savedInstanceState) {
        loadAd();
        binding.phoneBoostedText.setText(String.valueOf(closedAppCount));
        loadAd();

        // A Handler made here posts to the UI thread. With three 800 ms animations and a final 600
        // ms wait, the dialog check comes about 800 + 2400 + 600 = 3800 ms after binding.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animateResults();
            }
        }, 800L);
    }

    public final void animateResults() {
        // Built before the first animation starts. Its end callback slides in appNumText, whose
        // end slides in resultLayout, whose end waits 600 ms before the dialog check, so the steps
        // can only run in this order.
        ResultAnimatorAdapter listenerAdapter = new ResultAnimatorAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                slideInView(binding.appNumText, new ResultAnimatorAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        slideInView(binding.resultLayout, new ResultAnimatorAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        maybeShowRateDialog(ResultA.this);
                                    }
                                }, 600L);
                            }
                        });
                    }
                });
            }
        };
        // The image is made visible first; because alpha starts at 0, it fades in instead of
        // appearing at once.
        binding.resultImage.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = new ObjectAnimator();
        // Moves the image from 50 px above into place while it fades in; slideInView uses +50, so
        // the later views rise from below instead.
        ObjectAnimator iconTransitionAnim = ObjectAnimator.ofFloat(binding.resultImage, "translationY", -50, 0);
        ObjectAnimator iconalpha = ObjectAnimator.ofFloat(binding.resultImage, "alpha", 0.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(iconTransitionAnim, iconalpha);
        set.addListener(listenerAdapter);
        set.setDuration(800);
        set.start();
    }

    /**
     * Static forwarders that only call the instance methods, for callers holding a ResultA
     * reference.
     */
    public static void startResultAnimation(ResultA resultA) {
        resultA.animateResults();
    }

    public static void startSlideIn(ResultA resultA, View view, ResultAnimatorAdapter listener) {
        resultA.slideInView(view, listener);
    }

    /**
     * Same timing as the icon animation but rising from 50 px below; a null listener means nothing
     * follows the slide-in.
     */
    public final void slideInView(View targetView, ResultAnimatorAdapter animListener) {
        targetView.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = new ObjectAnimator();
        ObjectAnimator iconTransitionAnim = ObjectAnimator.ofFloat(targetView, "translationY", 50, 0);
        ObjectAnimator iconalpha = ObjectAnimator.ofFloat(targetView, "alpha", 0.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(iconTransitionAnim, iconalpha);
        if (animListener != null) {
            set.addListener(animListener);
        }
        set.setDuration(800);
        set.start();
    }

    public static void maybeShowRateDialog(final ResultA resultA) {
        // This runs from a delayed callback that can fire after the activity has begun finishing;
        // returning then avoids building a dialog on a closing screen.
        if (resultA.isFinishing()) {
            return;
        }
        // Read from shared settings with a default of 0; a stored value of 2, for example, skips
        // the dialog just as a false canShowRateDialog does.
        int restorTimes = SettingsStore.InstanceHolder.instance.getInt("restore_times", 0);
        if (!resultA.canShowRateDialog || restorTimes >= 2) {
            resultA.binding.adContainer.setVisibility(View.VISIBLE);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(resultA);
        View view = LayoutInflater.from(resultA).inflate(R.layout.dialog_rate_us_guide, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        TextView noView = view.findViewById(R.id.tv_no);
        TextView sureView = view.findViewById(R.id.tv_sure);
        // Dismissal and both buttons are handled by listener objects that receive the activity,
        // and for the buttons also the dialog.
        dialog.setOnDismissListener(new RestoreDismissListener(resultA));
        noView.setOnClickListener(new DialogCloseListener(resultA, dialog));
        sureView.setOnClickListener(new RestoreClickListener(resultA, dialog));
    }

    /**
     * Empty bodies for all four callbacks let the anonymous subclasses above override only
     * onAnimationEnd; as an inner class, each instance keeps a reference to the enclosing ResultA.
     */
    public class ResultAnimatorAdapter implements Animator.AnimatorListener {

        @Override
        public void onAnimationEnd(Animator animation) {
        }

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
}
