package app.ads;

import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

/**
 * Holds no load time, so nothing here expires a loaded ad.
 */
public class AdMobBlockManager {

    public boolean loading = false;
    public boolean loaded = false;

    public b.b.b.a.a.i adMobInterstitial;

    public BlockCloseListener listener;

    public static AdMobBlockManager instance;

    public AdMobBlockManager() {
        adMobInterstitial = new b.b.b.a.a.i(LorreNiaApp.instance);
        adMobInterstitial.a("YOUR_ADMOB_BLOCK_INTERSTITIAL_AD_UNIT_ID");
        adMobInterstitial.a(new AdMobBlockListener(this));
    }

    public void loadAd() {
        // AdMobBlockListener clears loading when the ad arrives or fails.
        if (loaded || loading) return;
        loading = true;
        adMobInterstitial.a_5.a(new b.b.b.a.a.d.a_2().a().a);
    }

    public static AdMobBlockManager getInstance() {
        if (instance == null) {
            instance = new AdMobBlockManager();
        }
        return instance;
    }

    /**
     * Has no methods. AdMobBlockListener casts it to BlockAdCallback.
     */
    public interface BlockCloseListener {
    }

}
