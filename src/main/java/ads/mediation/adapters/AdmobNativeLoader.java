/*
 * Loads one AdMob unified native ad for the id in the stored AdRequest and binds its assets into a
 * view. onAdLoaded2 must run first, because loadAd reads the slot's context and the id from the
 * request. loadAd attaches AdmobNativeListener to receive the ad, sets video options that start
 * muted, and attaches AdmobAdListener for failure and click events. When the ad arrives,
 * AdmobNativeListener inflates a layout and calls bindNativeAd. bindNativeAd registers each asset
 * view with the UnifiedNativeAdView and hides views whose asset is missing.
 */
package ads.mediation.adapters;

import androidx.core.util.Preconditions;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ads.mediation.AdRequest;
import app.ads.binding.listener.AdLoadListener;
import app.ui.res.ViewIds;

import b.b.b.a.e.a.av1;
import b.b.b.a.e.a.d2;
import b.b.b.a.e.a.fw1;
import b.b.b.a.e.a.g8;
import b.b.b.a.e.a.k2;
import b.b.b.a.e.a.s;
import b.b.b.a.e.a.xv1;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdmobNativeLoader implements AdLoadListener {
    public AdRequest request;

    @Override
    public void loadAd() {
        Context context = request.slot.context;
        String adUnitId = request.getPlacementId();
        // Throws NullPointerException with this message when the slot has no context, before any
        // builder work.
        Preconditions.checkNotNull(context, "context cannot be null");
        fw1 loaderBuilder = xv1.i.b_4.a(context, adUnitId, new g8());
        // Each builder step is wrapped on its own, so a RemoteException in one step is logged and
        // the later steps still run.
        try {
            loaderBuilder.a(new k2(new AdmobNativeListener(this)));
        } catch (RemoteException e) {
            b.b.b.a.b.l.d.d("Failed to add google native ad listener", e);
        }


        // Video ads start muted; these options are passed to the builder together with the native
        // options.
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        optionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = optionsBuilder.build();
        NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
        nativeOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeOptions = nativeOptionsBuilder.build();

        try {
            loaderBuilder.a(new s(nativeOptions));
        } catch (RemoteException e) {
            b.b.b.a.b.l.d.d("Failed to specify native ad options", e);
        }
        try {
            loaderBuilder.a(new av1(new AdmobAdListener(this)));
        } catch (RemoteException e) {
            b.b.b.a.b.l.d.d("Failed to set AdListener.", e);
        }
        AdLoader adLoader = null;
        try {
            // Building is the one step that aborts. Without an AdLoader nothing can load, so the
            // failure is reported and the method returns.
            adLoader = new AdLoader(context, loaderBuilder.h0());
        } catch (RemoteException e) {
            b.b.b.a.b.l.d.c("Failed to build AdLoader.", e);
            // Reported as a failure, in the request's convention.
            if (request.listener != null) {
                request.listener.onAdOpened();
            }
            return;
        }
        // Fully qualified because this package's own AdRequest class shadows the SDK request name;
        // a default request is built for each load.
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded2(AdRequest adRequest) {
        this.request = adRequest;

    }

    /**
     * The inflated layout must contain views with these ids and the cast types: TextView for text
     * assets, Button for the call to action, ImageView for the icon and RatingBar for stars. A
     * mismatch throws ClassCastException.
     */
    public final void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(ViewIds.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));
        adView.setPriceView(adView.findViewById(ViewIds.ad_price));
        adView.setStarRatingView(adView.findViewById(ViewIds.ad_stars));
        adView.setStoreView(adView.findViewById(ViewIds.ad_store));
        adView.setAdvertiserView(adView.findViewById(ViewIds.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide the asset views whose values are missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // This cast throws ClassCastException if nativeAd has any other runtime type.
        d2 appInstallAd = (d2) nativeAd;
        if (appInstallAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    appInstallAd.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating is applied before the view is shown, so the bar is never visible with a stale
        // value.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The video listener is attached only when vc.hasVideoContent() returns true. Its callback
        // does nothing.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

}
