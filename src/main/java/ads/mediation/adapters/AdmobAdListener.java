/*
 * Forwards AdMob ad events to the owner's request listener in the mediation convention: a load
 * failure becomes onAdOpened and a click becomes onAdClosed. owner.request must be set before any
 * event arrives.
 */
package ads.mediation.adapters;

import com.google.android.gms.ads.AdListener;

public class AdmobAdListener extends AdListener {
    public final AdmobNativeLoader owner;

    public AdmobAdListener(AdmobNativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        if (this.owner.request.listener != null) {
            this.owner.request.listener.onAdOpened();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (this.owner.request.listener != null) {
            this.owner.request.listener.onAdClosed();
        }
    }
}
