// Stand-in for the Google Mobile Ads SDK's AdLoader: no network. loadAd hands a test native ad,
// whose texts come from the ad unit id, to the native listener on the main looper, or reports
// onAdFailedToLoad to the ad listener while the test switch in by1 is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.b.b.a.e.a.by1;
import b.b.b.a.e.a.d2;
import b.b.b.a.e.a.fw1;

public class AdLoader {
    private final fw1 loader;

    public AdLoader(Context context, fw1 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        final boolean fail = by1.failsLoads();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    if (loader.adListener != null) loader.adListener.onAdFailedToLoad(3);
                } else if (loader.nativeListener != null) {
                    loader.nativeListener.onUnifiedNativeAdLoaded(new d2(loader.adUnitId));
                }
            }
        });
    }
}
