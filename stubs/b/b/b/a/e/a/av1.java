// Stand-in for the Google Mobile Ads SDK's wrapper of an ad listener (shrunk name b.b.b.a.e.a.av1).
package b.b.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class av1 {
    public final AdListener listener;

    public av1(AdListener listener) {
        this.listener = listener;
    }
}
