/*
 * Handles a delivered AdMob unified native ad. It picks a layout from slot.adStyle, inflates it,
 * lets the owner bind the ad's assets, and replaces the slot container's content. It then reports
 * success through onAdClicked.
 */
package ads.mediation.adapters;

import android.view.LayoutInflater;

import app.ui.res.LayoutIds;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdmobNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdmobNativeLoader owner;

    public AdmobNativeListener(AdmobNativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        int layout = LayoutIds.view_admob_ad_unified;
        // Only ordinal 2 selects the big layout; a null style or any other ordinal keeps the
        // default.
        if (this.owner.request.slot.adStyle != null && this.owner.request.slot.adStyle.ordinal() == 2) {
            layout = LayoutIds.view_admob_ad_unified_big;
        }


        // Inflated with no parent, so the layout root gets no layout params from a parent here.
        UnifiedNativeAdView view =
                (UnifiedNativeAdView) LayoutInflater.from(this.owner.request.slot.context).inflate(layout, null);

        this.owner.bindNativeAd(nativeAd, view);
        // The container must be non-null; its old views are removed so only this ad is shown.
        this.owner.request.slot.container.removeAllViews();
        this.owner.request.slot.container.addView(view);
        if (this.owner.request.listener != null) {
            this.owner.request.listener.onAdClicked();
        }
    }


}
