package ads.mediation.adapters;

import android.view.View;

import app.ui.res.ViewIds;

/**
 * Hands the ad view's light overlay and the ad view itself to its owner.
 */
public class LightViewBinder implements Runnable {
    public final View view;
    public final FacebookNativeLoader owner;

    /**
     * Keeps the loader and the inflated ad view together so the light overlay can be started when
     * this runs.
     */
    public LightViewBinder(FacebookNativeLoader owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // The overlay is looked up inside this view, so the view must be a layout that contains
        // view_light.
        owner.startLightAnimation(this.view.findViewById(ViewIds.view_light),this.view);
    }
}
