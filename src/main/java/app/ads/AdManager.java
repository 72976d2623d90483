/*
 * Sets up ad mediation and shows interstitials in a fixed fallback order. initAds hands placement
 * configs to the mediation singleton and starts the ad SDKs, and loadBanner packs a container and
 * its settings into an AdSlot for the mediation loader. showBlockingAd and showInterstitial each
 * check two singleton managers in turn, Facebook first and then AdMob, and show the first one
 * whose loaded flag is set after registering a close listener. The caller's AdCloseListener gets
 * true after that ad closes, with the AdMob path delayed by 100 ms through a Handler, or false at
 * once when neither manager has an ad. The loaded flags on those singletons are the shared state
 * that decides which branch runs.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import ads.mediation.AdSlot;
import app.ads.callback.AdStateListener;
import app.ads.model.AdModelType;

import b.b.b.a.e.a.by1;

import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    public static final String[] placementIds =
            new String[] {"YOUR_FACEBOOK_PLACEMENT_ID"};

    public static AdManager instance;

    /**
     * fallbacks stays null when no backup ids are given. adapter is set only for a non-empty
     * appId.
     */
    public final ads.mediation.AdManager.PlacementConfig buildAdConfig(String placementId, String[] backupPlacementIds,
                                          String appId) {
        ads.mediation.AdManager.PlacementConfig config = new ads.mediation.AdManager.PlacementConfig();
        config.placementId = placementId;

        if (backupPlacementIds != null && backupPlacementIds.length > 0) {
            for (String id : backupPlacementIds) {
                if (config.fallbacks == null) {
                    config.fallbacks = new ArrayList<>();
                }
                config.fallbacks.add(id);
            }
        }

        if (!TextUtils.isEmpty(appId)) {
            config.adapter = appId;
        }
        return config;
    }

    public void initAds(Context context) {
        List<ads.mediation.AdManager.PlacementConfig> configs = new ArrayList<>();

        // The first config gets every id in placementIds as fallbacks, while the second passes
        // null and so gets none.
        configs.add(buildAdConfig("result_key", placementIds, "YOUR_ADMOB_AD_UNIT_ID"));
        configs.add(buildAdConfig("admob_result_key", null, "YOUR_ADMOB_AD_UNIT_ID"));

        // The assignment replaces the mediation singleton's whole config list, so calling initAds
        // again discards the earlier configs.
        ads.mediation.AdManager.instance.configs = configs;

        AudienceNetworkAds.initialize(context);
        AudienceNetworkAds.isInAdsProcess(context);

        if (!TextUtils.isEmpty("YOUR_ADMOB_APP_ID")) {
            by1.a().a(context, "YOUR_ADMOB_APP_ID", null);
        }
    }

    public void loadBanner(Context context, FrameLayout bannerContainer, String placementKey, AdModelType adStyle,
                           boolean visibleDelay, AdStateListener listener) {
        // A null container returns without loading anything and without calling the listener.
        if (bannerContainer == null) {
            return;
        }

        AdSlot slot = new AdSlot(context);
        slot.container = bannerContainer;
        slot.adStyle = adStyle;
        slot.placementId = placementKey;
        slot.delayedReveal = visibleDelay;
        slot.listener = listener;
        // Every slot field is set before this call, so the mediation loader sees the complete
        // request.
        ads.mediation.AdManager.instance.loadAd(slot);

    }

    // Shows the Facebook backup interstitial if loaded, else the AdMob blocking one.
    public void showBlockingAd(AdCloseListener callback) {
        if (BackupInterstitialAdManager.getInstance().loaded) {
            BackupInterstitialAdManager manager = BackupInterstitialAdManager.getInstance();
            BackupInterstitialAdManager.BackupCloseListener closeListener =
                    new BackupInterstitialAdManager.BackupCloseListener() {
                        @Override
                        public void onAdClosed() {
                            if (callback != null) {
                                callback.onFinished(true);
                            }
                        }
                    };
            // The listener is set before show, and loaded is cleared first, so a second call made
            // before dismissal can't show the same ad again and falls through to the next branch.
            if (manager.loaded) {
                manager.listener = closeListener;
                manager.loaded = false;
                manager.interstitialAd.show();
            }
        } else if (AdMobBlockManager.getInstance().loaded) {
            AdMobBlockManager manager = AdMobBlockManager.getInstance();
            // AdMobBlockListener.onAdClosed casts manager.listener to BlockAdCallback and calls
            // scheduleCallback, which reports true 100 ms after the ad closes.
            BlockAdCallback blockCallback = new BlockAdCallback(this, callback);
            if (manager.loaded) {
                manager.listener = blockCallback;
                manager.loaded = false;
                manager.adMobInterstitial.show();
            }
        } else {
            // With nothing loaded, the report is false and happens synchronously, before this
            // method returns.
            if (callback != null) {
                callback.onFinished(false);
            }
        }
    }

    // Shows the Facebook interstitial if loaded, else the AdMob one.
    public void showInterstitial(final AdCloseListener callback) {

        if (InterstitialAdManager.getInstance().loaded) {
            InterstitialAdManager manager = InterstitialAdManager.getInstance();
            InterstitialAdManager.InterstitialCloseListener closeListener =
                    new InterstitialAdManager.InterstitialCloseListener() {
                        @Override
                        public void onAdClosed() {
                            if (callback != null) {
                                callback.onFinished(true);
                            }
                        }
                    };
            // Same order as showBlockingAd: the close listener is registered and loaded is cleared
            // before show.
            if (manager.loaded) {
                manager.closeListener = closeListener;
                manager.loaded = false;
                manager.interstitialAd.show();
            }
        } else if (AdMobInterstitialManager.getInstance().loaded) {
            AdMobInterstitialManager manager = AdMobInterstitialManager.getInstance();
            // InterstitialCallback lets AdMobInterstitialListener.onAdClosed report true to the
            // caller after a 100 ms delay.
            InterstitialCallback interstitialCallback = new InterstitialCallback(this, callback);
            if (manager.loaded) {
                manager.listener = interstitialCallback;
                manager.loaded = false;
                manager.adMobInterstitial.show();
            }
        } else {
            if (callback != null) {
                callback.onFinished(false);
            }
        }
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

}
