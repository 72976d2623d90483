/*
 * Home screen. On every resume it reads total and available memory from ActivityManager, shows
 * used and total sizes with a used percentage, and animates both texts in. Each of its three click
 * handlers shows an interstitial and, 100 ms after it closes, opens AppManagerA, CloseRunningAppsA
 * or WhiteListA without finishing this screen. The toolbar menu opens HelpA in back mode, calls
 * CommonUtils.handleRestoreConfirmed, or opens a web page. The app timer is reset when this screen
 * is destroyed.
 */
package com.renvarex.lorrenia.closeallrunningapps.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.BidiFormatter;

import app.ui.binding.RamBindingBase;
import app.ui.main.BaseActivity;
import app.ads.AdCloseListener;
import app.ads.AdManager;

import app.common.CommonUtils;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;
import com.sharpapp.killaps.R;

public class MainA extends BaseActivity<RamBindingBase> {


    @Override
    public void onDestroy() {
        super.onDestroy();
        LorreNiaApp.instance.resetTimer();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.menu_help:
                Intent help = new Intent(MainA.this, HelpA.class);
                // "back"=true makes HelpA return here after its ad instead of opening a new MainA.
                help.putExtra("back", true);
                startActivity(help);
                return true;
            case R.id.menu_rate_us:
                CommonUtils.handleRestoreConfirmed(this);
                return true;
            case R.id.menu_privacy_police:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy-policy.example/")));
                return true;
            default:
                return false;

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            long[] mem = new long[2];
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            mem[1] = mi.totalMem;
            // mem[0] is used memory, computed as total minus available, and mem[1] is total. For
            // example, with 4 GB total and 1 GB available, the text shows about 3 GB/4 GB.
            mem[0] = mi.totalMem - mi.availMem;
            // BidiFormatter wraps each size so the slash-joined text keeps its order in
            // right-to-left locales.
            binding.ramValueText.setText(BidiFormatter.getInstance().unicodeWrap(Formatter.formatShortFileSize(this, mem[0])) + "/" + BidiFormatter.getInstance().unicodeWrap(Formatter.formatShortFileSize(this, mem[1])));
            // The cast truncates: 3 of 4 GB gives 0.75 × 100 = 75, and 0.756 would also give 75. A
            // total of 0 shows 0 instead of dividing by zero.
            binding.ramPercentText.setText(((int) ((mem[1] == 0L ? 0.0f : (float) mem[0] / (float) mem[1]) * 100))+"");
            slideInFromBottom(binding.ramPercentText);
            slideInFromTop(binding.ramValueText);

        } catch (Exception e) {
            // Any failure here only prints the trace and leaves the texts as they were.
            e.printStackTrace();
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initAfterBinding(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Makes the view visible, then over 800 ms moves it from 30 px above down to its place while
     * fading alpha from 0 to 1.
     */
    public final void slideInFromTop(final View view) {
        view.setVisibility(View.VISIBLE);
        final ObjectAnimator translateUp = new ObjectAnimator();
        ObjectAnimator translateDown = ObjectAnimator.ofFloat(view, "translationY", -30f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(translateDown, fadeIn);
        mAnimatorSet.setDuration(800);
        mAnimatorSet.start();
    }

    /**
     * Same as slideInFromTop, but the view starts 30 px below its place.
     */
    public final void slideInFromBottom(final View view) {
        view.setVisibility(View.VISIBLE);
        final ObjectAnimator translateUp = new ObjectAnimator();
        ObjectAnimator translateDown = ObjectAnimator.ofFloat(view, "translationY", 30f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(translateDown, fadeIn);
        mAnimatorSet.setDuration(800);
        mAnimatorSet.start();
    }

    /**
     * Navigation waits for the interstitial's close callback and then posts the start 100 ms
     * later. The flag passed to the callback is not checked, so the screen opens either way.
     */
    public void onAppManagerClick(View view) {
        AdManager.getInstance().showInterstitial(new AdCloseListener() {
            @Override
            public void onFinished(boolean aBoolean) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent(MainA.this, AppManagerA.class));
                    }
                }, 100);
            }
        });
    }

    /**
     * Same interstitial-then-delay pattern, leading to the app-closing list.
     */
    public void onLorreNiaClick(View view) {
        AdManager.getInstance().showInterstitial(new AdCloseListener() {
            @Override
            public void onFinished(boolean aBoolean) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent(MainA.this, CloseRunningAppsA.class));
                    }
                }, 100);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_home, menu);
        // Returning true shows the inflated menu; clicks on its items reach onMenuItemClick.
        return true;
    }

    /**
     * Same interstitial-then-delay pattern, leading to WhiteListA.
     */
    public void onWhiteListClick(View view) {

        AdManager.getInstance().showInterstitial(new AdCloseListener() {
            @Override
            public void onFinished(boolean aBoolean) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent(MainA.this, WhiteListA.class));
                    }
                }, 100);
            }
        });
    }
}
