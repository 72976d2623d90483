/*
 * Keeps the light sweep repeating. It shows the target when a run starts, and when a run ends it
 * posts a DelayedStartRunner two seconds later. That runner starts the next run on the same views.
 */
package ads.mediation.adapters;

import android.animation.Animator;
import android.view.View;

public class LightAnimatorListener implements Animator.AnimatorListener {
    public final View target;
    public final View reference;
    public final FacebookNativeLoader owner;

    public LightAnimatorListener(FacebookNativeLoader facebookNativeLoader, View view, View view2) {
        this.owner = facebookNativeLoader;
        this.target = view;
        this.reference = view2;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Posted on the target view, so the pause before the next sweep is two seconds after each
        // one-second run.
        this.target.postDelayed(new DelayedStartRunner(this), 2000);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.target.setVisibility(View.VISIBLE);
    }
}
