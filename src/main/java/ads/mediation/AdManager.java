/*
 * Loads a native ad into an AdSlot by finding the slot's placement config and trying a chain of
 * network loaders. loadAd starts with the config's fallback ids, each loaded through
 * FacebookNativeLoader. A failure moves to the next id, and after the last one loadAdapter loads
 * the config's adapter id through AdmobNativeLoader. Loaders report to an AdRequest listener that
 * forwards to the slot's listener through the notify methods, in a remapped convention: onAdOpened
 * means failure, onAdClicked means loaded, onAdClosed means the ad was clicked. configs must be
 * set before any load call.
 */
package ads.mediation;

import android.text.TextUtils;

import ads.mediation.adapters.AdmobNativeLoader;
import ads.mediation.adapters.FacebookNativeLoader;
import app.ads.binding.listener.AdLoadListener;
import app.ads.callback.AdStateListener;

import java.util.List;

public class AdManager {
    /**
     * adapter is the id loaded last through AdmobNativeLoader; fallbacks are ids tried first, in
     * list order.
     */
    public static class PlacementConfig{
        public String adapter;
        public String placementId;
        public List<String> fallbacks;
    }
    public static AdManager instance = new AdManager();
    public List<PlacementConfig> configs;

    /**
     * Linear search, so with duplicate ids the first match wins; returns null when nothing matches
     * and throws NullPointerException if configs is unset.
     */
    public final PlacementConfig findConfig(String placementId){
        for (PlacementConfig config : configs) {
            if (config.placementId.equals(placementId))
                return config;
        }
        return null;
    }

    public void loadAd(final AdSlot slot){
        if (slot==null||TextUtils.isEmpty(slot.placementId))return;
        PlacementConfig config =findConfig(slot.placementId);
        if (config==null)return;
        // A null or empty fallback list goes straight to the final AdMob attempt.
        if (config.fallbacks!=null&&config.fallbacks.size()>0){
            loadAdapterAt(slot,config.fallbacks,0);
        }else {
            loadAdapter(slot);
        }
    }

    public void loadAdapter(final AdSlot slot){
        if (slot==null||TextUtils.isEmpty(slot.placementId))return;
        PlacementConfig config =findConfig(slot.placementId);
        if (config==null)return;
        // With an empty adapter id nothing is loaded and no callback fires, so the slot listener
        // never hears back.
        if (!TextUtils.isEmpty(config.adapter)){
        AdRequest request = new AdRequest(config.adapter);
        request.slot = slot;
        // Forwards each event unchanged to the slot: failure as failure, load as load, click as
        // click.
        request.listener = new ListenerAdapter() {
            @Override
            public void onAdOpened() {
                notifyAdFailed(slot);
            }

            @Override
            public void onAdClicked() {
                notifyAdLoaded(slot);
            }

            @Override
            public void onAdClosed() {
                notifyAdOpened(slot);
            }
        };
        try {
            // Any exception from creating or starting the loader is printed and swallowed without
            // a failure callback.
            AdLoadListener loader = AdmobNativeLoader.class.newInstance();
            // Stores the request first, because loadAd reads the slot and id from it.
            loader.onAdLoaded2(request);
            loader.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    }

    /**
     * index must be a valid position in fallbacks. Example with [A, B]: index 0 loads A; if A
     * fails, index 1 loads B; if B also fails, loadAdapter tries the config's adapter id.
     */
    public final void loadAdapterAt(final AdSlot slot,final      List<String> fallbacks,final  int index){
        AdRequest request = new AdRequest(fallbacks.get(index));
        request.slot = slot;
        request.listener = new ListenerAdapter() {
            @Override
            public void onAdOpened() {
                // Recursion happens from the failure callback, so each attempt starts only after
                // the previous one has failed.
                if ((index+1) <fallbacks.size()){
                    loadAdapterAt(slot,fallbacks,index+1);
                }else {
                    loadAdapter(slot);
                }
            }

            @Override
            public void onAdClicked() {
                notifyAdLoaded(slot);
            }

            @Override
            public void onAdClosed() {
                notifyAdOpened(slot);
            }
        };
        try {
            AdLoadListener loader = FacebookNativeLoader.class.newInstance();
            loader.onAdLoaded2(request);
            loader.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public abstract class ListenerAdapter implements AdStateListener{
    }
    public final void notifyAdOpened(AdSlot slot){
        if (slot.listener!=null)
            slot.listener.onAdClosed();
    }
    public final void notifyAdFailed(AdSlot slot){
        if (slot.listener!=null)
            slot.listener.onAdOpened();
    }

    public final void notifyAdLoaded(AdSlot slot){
        if (slot.listener!=null)
            slot.listener.onAdClicked();
    }
}
