/*
 * Holds one load attempt: the slot it fills, the listener for its events, and the network id to
 * load.
 */
package ads.mediation;

import app.ads.callback.AdStateListener;

public class AdRequest {
    public AdSlot slot;
    public AdStateListener listener;
    public String placementId;


    public AdRequest(String placementId) {
        this.placementId = placementId;

    }

    public String getPlacementId() {
        return placementId;
    }

}
