/*
 * Receives Facebook callbacks for the main interstitial and writes the outcome into
 * InterstitialAdManager's flags. On dismissal it runs the close listener, and on error it passes
 * the load over to AdMob.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {

    public final InterstitialAdManager manager;

    public InterstitialListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The close listener stays registered after dismissal; the next showInterstitial
        // overwrites it.
        manager.loaded = false;
        if (manager.closeListener != null) {
            manager.closeListener.onAdClosed();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        manager.loading = false;
        manager.loaded = false;
        // The fallback loads the AdMob interstitial, which showInterstitial tries once Facebook
        // has nothing loaded.
        AdMobInterstitialManager.getInstance().loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        manager.loading = false;
        manager.loaded = true;
        // InterstitialAdManager.loadAd compares this time against its three-hour limit.
        manager.loadedTime = System.currentTimeMillis();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
