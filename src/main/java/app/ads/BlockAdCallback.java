/*
 * Wraps the caller's AdCloseListener for the AdMob blocking ad; when scheduled, it posts a
 * DelayedCallbackRunnable that reports true.
 */
package app.ads;

import android.os.Handler;

public class BlockAdCallback implements AdMobBlockManager.BlockCloseListener {

    public final AdCloseListener listener;

    public BlockAdCallback(AdManager adManager, AdCloseListener listener) {
        this.listener = listener;
    }

    public void scheduleCallback() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        final Handler handler = new Handler();
        handler.postDelayed(new DelayedCallbackRunnable(this), 100L);
    }
}
