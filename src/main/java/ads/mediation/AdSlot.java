/*
 * Describes where and how an ad is shown: the context and container for the view, display options
 * the loaders read, and the listener AdManager notifies.
 */
package ads.mediation;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.callback.AdStateListener;
import app.ads.model.AdModelType;

public class AdSlot {
    /**
     * FacebookNativeLoader clears this after its first render, so later loads on the same slot do
     * not render.
     */
    public boolean autoShow = true;
    public Context context;
    public FrameLayout container;
    public boolean includeAdChoices = true;
    public boolean delayedReveal = false;
    public AdModelType adStyle;
    public String placementId;
    public AdStateListener listener;


    public AdSlot(Context context) {
        this.context = context;

    }



}
