/*
 * Lazy singleton holding the AdMob interstitial that AdManager.showInterstitial falls back to. Its
 * loadAd is called both directly and whenever a Facebook interstitial load fails, and
 * AdMobInterstitialListener records the outcome in the flags.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renvarex.lorrenia.closeallrunningapps.LorreNiaApp;

public class AdMobInterstitialManager {

    public boolean loading = false;
    public boolean loaded = false;

    public InterstitialAd adMobInterstitial;

    /**
     * Set by AdManager.showInterstitial just before show; AdMobInterstitialListener casts it to
     * InterstitialCallback.
     */
    public AdMobCloseListener listener;

    public static AdMobInterstitialManager instance;

    public AdMobInterstitialManager() {
        adMobInterstitial = new InterstitialAd(LorreNiaApp.instance);
        adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        adMobInterstitial.setAdListener(new AdMobInterstitialListener(this));
    }

    public void loadAd() {
        // A loaded ad is kept until it is shown, and a load already in progress is not started a
        // second time.
        if (loaded) return;

        if (loading) return;
        loading = true;
        // If the request throws, both flags are reset so loading isn't left set and later calls
        // can try again.
        try {
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            loading = false;
            loaded = false;
            TextUtils.isEmpty(Log.getStackTraceString(e));
        }

    }

    public static AdMobInterstitialManager getInstance() {
        if (instance == null) {
            instance = new AdMobInterstitialManager();
        }
        return instance;
    }

    public interface AdMobCloseListener {
    }

}
