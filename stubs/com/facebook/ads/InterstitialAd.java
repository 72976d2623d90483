// Stand-in for the Facebook Audience Network SDK's InterstitialAd: no network. A load reports
// onAdLoaded (or onError while the test switch is set) on the main looper; show reports
// displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    public final String placementId;
    private InterstitialAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fail = AudienceNetworkAds.failLoads;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (fail) listener.onError(InterstitialAd.this, new AdError("No fill for " + placementId));
                else listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public void show() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    /** Nothing is held beyond the listener, which a later load still reports to. */
    public void destroy() {
    }
}
