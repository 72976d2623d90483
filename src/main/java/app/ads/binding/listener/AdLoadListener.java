package app.ads.binding.listener;

import ads.mediation.AdRequest;

/**
 * onAdLoaded2 receives the AdRequest that finished loading.
 */
public interface AdLoadListener {
    public void loadAd();
    public void onAdLoaded2(AdRequest o);
}
