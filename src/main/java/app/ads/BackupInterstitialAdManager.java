/*
 * Lazy singleton wrapping one Facebook Audience Network interstitial that AdManager.showBlockingAd
 * prefers over the AdMob blocking ad. loadAd starts a load unless an ad is already loaded or
 * pending, and BackupInterstitialListener records the result. A failure, whether thrown or
 * reported, starts a load on the AdMob interstitial manager instead.
 */
package app.ads;

import com.facebook.ads.InterstitialAd;
import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

/**
 * Its flags change only through loadAd, BackupInterstitialListener and AdManager.showBlockingAd.
 * getInstance is not synchronized.
 */
public class BackupInterstitialAdManager {

    public InterstitialAd interstitialAd;
    public boolean loading = false;
    public boolean loaded = false;
    /**
     * BackupInterstitialListener.onAdLoaded sets this to the wall-clock milliseconds of the last
     * successful load.
     */
    public long loadedTime = 0;

    /**
     * AdManager.showBlockingAd replaces this on each show; BackupInterstitialListener calls it on
     * dismissal.
     */
    public BackupCloseListener listener;

    public static BackupInterstitialAdManager instance;

    public BackupInterstitialAdManager() {
        interstitialAd = new InterstitialAd(LorreNiaApp.instance, "YOUR_FACEBOOK_BACKUP_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new BackupInterstitialListener(this));
    }

    public void loadAd() {
        if (loaded) return;
        if (loading) return;
        loading = true;
        try {
            interstitialAd.loadAd();
        } catch (Exception e) {
            // Handled like BackupInterstitialListener.onError: AdMob is loaded instead.
            loading = false;
            loaded = false;
            AdMobInterstitialManager.getInstance().loadAd();
        }
    }

    public static BackupInterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new BackupInterstitialAdManager();
        }
        return instance;
    }

    public interface BackupCloseListener {
        void onAdClosed();
    }

}
