// Stand-in for the Google Mobile Ads SDK's ad loader builder (shrunk name b.b.b.a.e.a.fw1): the
// adders keep the native listener, the native options and the ad listener (they declare
// RemoteException like the SDK's); h0() builds what AdLoader loads from.
package b.b.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class fw1 {
    public final String adUnitId;
    public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    public NativeAdOptions nativeOptions;
    public AdListener adListener;

    public fw1(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(k2 listener) throws RemoteException {
        nativeListener = listener.listener;
    }

    public void a(s options) throws RemoteException {
        nativeOptions = options.options;
    }

    public void a(av1 listener) throws RemoteException {
        adListener = listener.listener;
    }

    public fw1 h0() throws RemoteException {
        return this;
    }
}
