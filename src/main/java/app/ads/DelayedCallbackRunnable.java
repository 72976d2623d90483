package app.ads;

public class DelayedCallbackRunnable implements Runnable {

    public final BlockAdCallback callback;

    public DelayedCallbackRunnable(BlockAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Always reports true. It runs 100 ms after AdMobBlockListener.onAdClosed calls scheduleCallback.
     */
    @Override
    public void run() {
        AdCloseListener listener = callback.listener;
        if (listener != null) {
            listener.onFinished(true);
        }
    }
}
