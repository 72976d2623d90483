// Stand-in for the Google Mobile Ads SDK's wrapper of a native ad listener (shrunk name
// b.b.b.a.e.a.k2).
package b.b.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class k2 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public k2(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
