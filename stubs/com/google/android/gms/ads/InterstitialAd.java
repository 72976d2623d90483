// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no network. loadAd reports onAdLoaded
// (or onAdFailedToLoad while the test switch in by1 is set) on the main looper; show reports
// onAdOpened, then onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.b.b.a.e.a.by1;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fail = by1.failsLoads();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (fail) listener.onAdFailedToLoad(3);
                else listener.onAdLoaded();
            }
        });
    }

    public void show() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
