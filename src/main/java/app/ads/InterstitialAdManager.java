/*
 * Lazy singleton wrapping the Facebook interstitial that AdManager.showInterstitial tries first.
 * loadAd refreshes a stale ad, skips a duplicate load, and falls back to AdMob if the request
 * throws. InterstitialListener sets the flags and the load time when results arrive.
 */
package app.ads;

import com.facebook.ads.InterstitialAd;
import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

public class InterstitialAdManager {

    public InterstitialAd interstitialAd;
    public boolean loading = false;
    public boolean loaded = false;
    public long loadedTime = 0;

    /**
     * AdManager.showInterstitial sets this before show; InterstitialListener calls it on
     * dismissal.
     */
    public InterstitialCloseListener closeListener;

    public static InterstitialAdManager instance;

    public InterstitialAdManager() {
        interstitialAd = new InterstitialAd(LorreNiaApp.instance, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialListener(this));
    }

    public void loadAd() {
        // A loaded ad older than three hours is dropped and loaded again.
        if (loaded && System.currentTimeMillis() - loadedTime > 10800000L) {
            if (interstitialAd != null) {
                // For example, an ad loaded four hours ago gives 14400000 > 10800000, so it is
                // destroyed and the same interstitialAd object is loaded again below.
                interstitialAd.destroy();
            }
            loaded = false;
        }
        if (loaded) return;

        if (loading) return;
        loading = true;
        try {
            interstitialAd.loadAd();
        } catch (Exception e) {
            loading = false;
            loaded = false;
            // A thrown load error gets the same handling as InterstitialListener.onError: the
            // AdMob interstitial is loaded instead.
            AdMobInterstitialManager.getInstance().loadAd();
        }
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public interface InterstitialCloseListener {
        void onAdClosed();
    }
}
