/*
 * Loads one Facebook Audience Network native ad for the request's id. When the slot asks for auto
 * show, it inflates a layout into the slot container, fills it and registers it for clicks.
 * onAdLoaded2 must run before loadAd. Events go to the request listener: a load as onAdClicked, a
 * click as onAdClosed and an error as onAdOpened. startLightAnimation runs a one-second sweep
 * across a view, which LightAnimatorListener and DelayedStartRunner keep repeating.
 */
package ads.mediation.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.mediation.AdRequest;
import app.ads.binding.listener.AdLoadListener;
import app.ads.log.AdDebugLog;
import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeLoader implements AdLoadListener {
    /**
     * Replaced on each loadAd call, so a loader instance only tracks its latest ad.
     */
    public NativeAd nativeAd;
    public AdRequest request;

    @Override
    public void onAdLoaded2(AdRequest adRequest) {
        this.request = adRequest;
    }

    @Override
    public void loadAd() {
        // Reads the slot's context and the placement id from the request, so onAdLoaded2 must have
        // stored it.
        this.nativeAd = new NativeAd(this.request.slot.context, this.request.placementId);
        this.nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (request.listener != null) {
                    request.listener.onAdClosed();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad2) {
                // Success is reported before rendering, even when autoShow is off or rendering
                // later throws.
                if (request.listener != null) {
                    request.listener.onAdClicked();
                }
                if (request.slot.autoShow) {
                    int layout = LayoutIds.view_fb_ad_light_big;
                    // Cleared before rendering, so the same slot renders only its first loaded ad.
                    request.slot.autoShow = false;
                    LayoutInflater layoutinflater = LayoutInflater.from(request.slot.context);
                    if (request.slot.adStyle != null) {
                        // Ordinals map 4 to the middle layout, 0 to the large one, 3 to light
                        // middle and 2 to light big. A null style or any other ordinal keeps the
                        // light big default.
                        switch (request.slot.adStyle.ordinal()) {
                            case 4:
                                layout = LayoutIds.view_fb_ad_middle;
                                break;
                            case 0:
                                layout = LayoutIds.view_fb_ad_larget;
                                break;
                            case 3:
                                layout = LayoutIds.view_fb_ad_light_middle;
                                break;
                            case 2:
                                layout = LayoutIds.view_fb_ad_light_big;
                        }
                    }
                    // Inflated against the container for layout params but not attached, so the
                    // old views can be removed before it is added.
                    View view = layoutinflater.inflate(
                            layout,
                            request.slot.container,
                            false);
                    request.slot.container.removeAllViews();
                    request.slot.container.addView(view);
                    view.startAnimation(AnimationUtils.loadAnimation(request.slot.context, android.R.anim.fade_in));


                    final AdIconView im_content_logo = view.findViewById(ViewIds.im_content_logo);
                    final MediaView im_content_ad = view.findViewById(ViewIds.im_content_ad);
                    final TextView tv_content_headline = view.findViewById(ViewIds.tv_content_headline);
                    final TextView tv_content_sponsored = view.findViewById(ViewIds.tv_ad_sponsored_label);
                    final TextView tv_content_body = view.findViewById(ViewIds.tv_content_body);
                    final Button btn_content_action = view.findViewById(ViewIds.btn_content_action);

                    // With delayedReveal, a LightViewBinder for this view runs one second later on
                    // the view's handler.
                    if (request.slot.delayedReveal) {
                        view.postDelayed(new LightViewBinder(FacebookNativeLoader.this, view), 1000L);
                    }
                    List<View> clicks = new ArrayList<View>();
                    // With includeAdChoices the body, media, logo and headline also become
                    // clickable; the call-to-action button always is.
                    if (request.slot.includeAdChoices) {
                        clicks.add(tv_content_body);
                        clicks.add(im_content_ad);
                        clicks.add(im_content_logo);
                        clicks.add(tv_content_headline);
                    }
                    clicks.add(btn_content_action);
                    // Drops any earlier registration before this view is registered.
                    nativeAd.unregisterView();
                    // An exception while filling is logged and leaves the view partly filled; the
                    // load has already been reported as a success.
                    try {
                        tv_content_headline.setText(nativeAd.getAdvertiserName());
                        tv_content_sponsored.setText(nativeAd.getSponsoredTranslation());
                        tv_content_body.setText(nativeAd.getAdBodyText());
                        btn_content_action.setText(nativeAd.getAdCallToAction());
                        final LinearLayout adChoicesContainer = view.findViewById(ViewIds.ad_choices_container);
                        AdChoicesView adChoicesView = new AdChoicesView(request.slot.context, nativeAd, true);
                        adChoicesContainer.addView(adChoicesView);
                        nativeAd.registerViewForInteraction(request.slot.container,im_content_ad, im_content_logo, clicks);
                    } catch (Exception e) {
                        AdDebugLog.logError("WYFacebookClient onFacebookAdLoaded exception", e);
                    }
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (request.listener != null) {
                    request.listener.onAdOpened();
                }
            }
        });
        this.nativeAd.loadAd();
    }

    public final void startLightAnimation(View view, View parentView) {
        try {
            // The sweep runs from 50px left of the start to 100px short of the parent's width.
            // Example: a parent 400px wide moves the view from -50 to 300. The parent must already
            // be measured.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{-50.0f, ((float) parentView.getMeasuredWidth()) - 100.0f});
            animator.setDuration(1000);
            // The seven values are spread evenly over the second, so the view fades in during
            // roughly the first 167ms and out during roughly the last 167ms.
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f});
            animator2.setDuration(1000);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator, animator2);
            // The listener makes the view visible at the start and schedules the next run when
            // this one ends.
            set.addListener(new LightAnimatorListener(this, view, parentView));
            set.start();
        } catch (Exception e) {
            TextUtils.isEmpty("StartLightAnim Exception");
        }
    }
}
