package ads.mediation.adapters;

import b.b.b.a.a.b_2;

public class AdmobAdListener extends b_2 {
    public final AdmobNativeLoader owner;

    public AdmobAdListener(AdmobNativeLoader fBNativeLoader) {
        this.owner = fBNativeLoader;
    }

    /**
     * Both callbacks forward only when a request listener exists. In AdManager's convention,
     * onAdOpened reports a failure and onAdClosed reports that the ad opened.
     */
    @Override
    public void a(int i) {
        if (this.owner.request.listener != null) {
            this.owner.request.listener.onAdOpened();
        }
    }

    @Override
    public void j() {
        super.j();
        if (this.owner.request.listener != null) {
            this.owner.request.listener.onAdClosed();
        }
    }
}
