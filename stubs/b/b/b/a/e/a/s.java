// Stand-in for the Google Mobile Ads SDK's wrapper of native ad options (shrunk name
// b.b.b.a.e.a.s).
package b.b.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class s {
    public final NativeAdOptions options;

    public s(NativeAdOptions options) {
        this.options = options;
    }
}
