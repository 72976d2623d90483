/*
 * Restarts the owning loader's light animation on the listener's target and reference views;
 * LightAnimatorListener posts it after each run ends.
 */
package ads.mediation.adapters;

public class DelayedStartRunner implements Runnable {
    public final LightAnimatorListener listener;

    public DelayedStartRunner(LightAnimatorListener lightAnimatorListener) {
        this.listener = lightAnimatorListener;
    }

    @Override
    public void run() {
        this.listener.owner.startLightAnimation(this.listener.target, this.listener.reference);
    }
}
