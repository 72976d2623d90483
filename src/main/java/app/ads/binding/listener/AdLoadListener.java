package app.ads.binding.listener;

import ads.mediation.AdRequest;

/**
 * onAdLoaded receives the AdRequest that finished loading.
 */
public interface AdLoadListener {
    public void loadAd();
    public void onAdLoaded(AdRequest o);
}
