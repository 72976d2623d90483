/*
 * Intro and help screen with two modes, chosen by the "back" extra. Opened from the main menu, it
 * returns to the caller after a blocking ad. Otherwise the start action shows the same ad, resets
 * the app timer and opens MainA, finishing itself. Interstitial loading starts once binding
 * completes.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ui.binding.CardBindingBase;
import app.ui.main.BaseActivity;
import app.ads.AdCloseListener;
import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;
import com.sharpapp.killaps.R;

public class HelpA extends BaseActivity<CardBindingBase> {

    /**
     * True only when the screen is launched with "back"=true, which MainA's help menu item sets.
     */
    public boolean backMode = false;

    @Override
    public String getTitleText() {
        return getString(R.string.how_to_work);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_intro;
    }

    @Override
    public void initViews() {
        backMode = getIntent().getBooleanExtra("back", false);
    }

    @Override
    public void initData() {
    }

    /**
     * In back mode, the blocking ad is shown first and the screen goes back in the ad's callback.
     * Otherwise the timer is reset and it goes back at once.
     */
    @Override
    public void onBackPressed() {
        if (backMode) {
            AdManager.getInstance().showBlockingAd(new AdCloseListener() {
                @Override
                public void onFinished(boolean aBoolean) {
                    proceedFromIntro(HelpA.this);
                }
            });
        } else {
            LorreNiaApp.instance.resetTimer();
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Goes back through the dispatcher instead of calling this class's onBackPressed again, which
     * would show the ad a second time.
     */
    public static void proceedFromIntro(HelpA activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void initAfterBinding(Bundle savedInstanceState) {
        InterstitialAdManager.getInstance().loadAd();
    }

    /**
     * Both modes wait for the blocking ad to finish. Outside back mode, the start of MainA is
     * posted 100 ms later and this screen finishes, so Back from MainA does not return here.
     */
    public void onStartClick(View view) {

        AdManager.getInstance().showBlockingAd(new AdCloseListener() {
            @Override
            public void onFinished(boolean aBoolean) {
                // In back mode the screen leaves at once, since the blocking ad was just shown.
                if (backMode) {
                    proceedFromIntro(HelpA.this);
                } else {
                    LorreNiaApp.instance.resetTimer();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent help = new Intent(HelpA.this, MainA.class);
                            startActivity(help);
                            finish();
                        }
                    }, 100);
                }
            }
        });
    }
}
