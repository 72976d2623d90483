/*
 * Receives Facebook callbacks for the backup interstitial and writes the outcome into
 * BackupInterstitialAdManager's flags. On dismissal it runs the registered close listener, and on
 * error it passes the load over to AdMob.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class BackupInterstitialListener implements InterstitialAdListener {

    public final BackupInterstitialAdManager manager;

    public BackupInterstitialListener(BackupInterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // loaded is cleared again after display. The listener stays in place until the next
        // showBlockingAd replaces it.
        manager.loaded = false;
        if (manager.listener != null) {
            manager.listener.onAdClosed();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        manager.loading = false;
        manager.loaded = false;
        // The fallback goes to the AdMob interstitial manager, not the AdMob blocking manager.
        AdMobInterstitialManager.getInstance().loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        manager.loading = false;
        manager.loaded = true;
        // Records the load time in milliseconds since the epoch.
        manager.loadedTime = System.currentTimeMillis();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
