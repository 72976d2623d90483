package app.ads;

import android.text.TextUtils;

public class AdMobInterstitialListener extends b.b.b.a.a.b_2 {
    public final AdMobInterstitialManager manager;

    public AdMobInterstitialListener(AdMobInterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        manager.loaded = false;
        // Assumes the listener is an InterstitialCallback; any other AdMobCloseListener throws
        // ClassCastException.
        if (manager.listener != null) {
            ((InterstitialCallback) manager.listener).scheduleCallback();
        }
    }

    @Override
    public void d() {
        TextUtils.isEmpty("InterstitialBlockAdManager onAdLoaded success");
        manager.loading = false;
        manager.loaded = true;
    }


    @Override
    public void a(int i) {
        TextUtils.isEmpty("InterstitialBlockAdManager load onError : " + i);
        manager.loading = false;
        manager.loaded = false;
    }

    @Override
    public void c() {

    }

    @Override
    public void e() {

    }
}
