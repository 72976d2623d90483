/*
 * Lazy singleton holding one AdMob interstitial for the blocking ad. Its loading and loaded flags
 * are updated by AdMobBlockListener and are read and cleared by AdManager.showBlockingAd.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

public class AdMobBlockManager {

    public boolean loading = false;
    public boolean loaded = false;

    public InterstitialAd adMobInterstitial;

    /**
     * AdManager.showBlockingAd sets this just before show, and AdMobBlockListener casts it to
     * BlockAdCallback.
     */
    public BlockCloseListener listener;

    public static AdMobBlockManager instance;

    public AdMobBlockManager() {
        // LorreNiaApp.instance is the context for the ad, and the listener gets this manager so it
        // can update the flags.
        adMobInterstitial = new InterstitialAd(LorreNiaApp.instance);
        adMobInterstitial.setAdUnitId("YOUR_ADMOB_BLOCK_INTERSTITIAL_AD_UNIT_ID");
        adMobInterstitial.setAdListener(new AdMobBlockListener(this));
    }

    public void loadAd() {
        // AdMobBlockListener clears loading when the ad arrives or fails.
        if (loaded || loading) return;
        loading = true;
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Not synchronized; the instance is created on the first call.
     */
    public static AdMobBlockManager getInstance() {
        if (instance == null) {
            instance = new AdMobBlockManager();
        }
        return instance;
    }

    public interface BlockCloseListener {
    }

}
