/*
 * Runs after InterstitialCallback's 100 ms delay and reports true to the caller's listener,
 * skipping a null one.
 */
package app.ads;

public class InterstitialCallbackRunnable implements Runnable {
    public final InterstitialCallback interstitialCallback;

    public InterstitialCallbackRunnable(InterstitialCallback adListener) {
        this.interstitialCallback = adListener;
    }

    @Override
    public void run() {
        if (interstitialCallback.listener != null) {
            interstitialCallback.listener.onFinished(true);
        }
    }
}
