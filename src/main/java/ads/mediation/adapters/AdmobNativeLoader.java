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

import b.b.b.a.a.k;
import b.b.b.a.a.l;
import b.b.b.a.a.n.j;
import b.b.b.a.e.a.av1;
import b.b.b.a.e.a.d2;
import b.b.b.a.e.a.fw1;
import b.b.b.a.e.a.g8;
import b.b.b.a.e.a.k2;
import b.b.b.a.e.a.s;
import b.b.b.a.e.a.xv1;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * onAdLoaded2 must set the request before loadAd runs, since loadAd reads the slot context and
 * placement id from it.
 */
public class AdmobNativeLoader implements AdLoadListener {
    public AdRequest request;

    @Override
    public void loadAd() {
        Context context = request.slot.context;
        String adUnitId = request.getPlacementId();
        Preconditions.checkNotNull(context, "context cannot be null");
        fw1 loaderBuilder = xv1.i.b_4.a(context, adUnitId, new g8());
        // Each builder step catches its own RemoteException, so the later steps still run after
        // one fails.
        try {
            loaderBuilder.a(new k2(new AdmobNativeListener(this)));
        } catch (RemoteException e) {
            b.b.b.a.b.l.d.d("Failed to add google native ad listener", e);
        }


        l.a_2 optionsBuilder = new l.a_2();
        optionsBuilder.a = true;
        l lVar = new l(optionsBuilder, null);
        b.b.b.a.a.n.c.a_2 nativeOptionsBuilder = new b.b.b.a.a.n.c.a_2();
        nativeOptionsBuilder.a(lVar);
        b.b.b.a.a.n.c nativeOptions = nativeOptionsBuilder.a();

        try {
            loaderBuilder.a(new s(nativeOptions));
        } catch (RemoteException e2) {
            b.b.b.a.b.l.d.d("Failed to specify native ad options", e2);
        }
        try {
            loaderBuilder.a(new av1(new AdmobAdListener(this)));
        } catch (RemoteException e3) {
            b.b.b.a.b.l.d.d("Failed to set AdListener.", e3);
        }
        b.b.b.a.a.c adLoader = null;
        try {
            adLoader = new b.b.b.a.a.c(context, loaderBuilder.h0());
        } catch (RemoteException e32) {
            b.b.b.a.b.l.d.c("Failed to build AdLoader.", e32);
            // Reported as a failure, in the request's convention.
            if (request.listener != null) {
                request.listener.onAdOpened();
            }
            return;
        }
        adLoader.a(new b.b.b.a.a.d.a_2().a());
    }

    @Override
    public void onAdLoaded2(AdRequest adRequest) {
        this.request = adRequest;

    }

    /**
     * The asset views are registered on the ad view first. Each optional asset is hidden when its
     * value is null and shown otherwise. The headline is always set.
     */
    public final void bindNativeAd(j nativeAd, UnifiedNativeAdView adView) {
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

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // Hide the asset views whose values are missing.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // Throws ClassCastException when nativeAd is not a d2.
        d2 appInstallAd = (d2) nativeAd;
        if (appInstallAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    appInstallAd.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        k vc = nativeAd.h();

        // The video listener is attached only when vc.a() returns true. Its callback does nothing.
        if (vc.a()) {
            vc.a(new k.a_2() {
                @Override
                public void a() {
                }
            });
        }
    }

}
