/*
 * Wraps the caller's AdCloseListener for the AdMob interstitial; scheduleCallback posts an
 * InterstitialCallbackRunnable that reports true 100 ms later.
 */
package app.ads;

import android.os.Handler;

public class InterstitialCallback implements AdMobInterstitialManager.AdMobCloseListener{

    public final AdCloseListener listener;

    public InterstitialCallback(AdManager adManager, AdCloseListener listener) {
        this.listener = listener;
    }

    public void scheduleCallback() {
        // new Handler() uses the calling thread's Looper, so the call must come from a thread that
        // has one.
        final Handler handler = new Handler();
        handler.postDelayed(new InterstitialCallbackRunnable(this),
                100L);
    }
}
