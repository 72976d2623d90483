/*
 * Listens to the AdMob interstitial and keeps AdMobInterstitialManager's flags in step with load
 * results; when the ad closes it starts the delayed report through InterstitialCallback.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;

public class AdMobInterstitialListener extends AdListener {
    public final AdMobInterstitialManager manager;

    public AdMobInterstitialListener(AdMobInterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed() {
        manager.loaded = false;
        // manager.listener must be an InterstitialCallback, as AdManager.showInterstitial sets it,
        // or the cast throws.
        if (manager.listener != null) {
            ((InterstitialCallback) manager.listener).scheduleCallback();
        }
    }

    @Override
    public void onAdLoaded() {
        TextUtils.isEmpty("InterstitialBlockAdManager onAdLoaded success");
        manager.loading = false;
        manager.loaded = true;
    }


    @Override
    public void onAdFailedToLoad(int i) {
        TextUtils.isEmpty("InterstitialBlockAdManager load onError : " + i);
        // Both flags are cleared so a later loadAd call, for example after a Facebook failure, can
        // request again.
        manager.loading = false;
        manager.loaded = false;
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdImpression() {

    }
}
