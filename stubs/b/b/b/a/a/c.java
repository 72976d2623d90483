// Stand-in for the Google Mobile Ads SDK's AdLoader (shrunk name b.b.b.a.a.c): no network. a(request)
// hands a test native ad, whose texts come from the ad unit id, to the native listener on the main
// looper, or reports a(int) to the ad listener while the test switch in by1 is set.
package b.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.b.b.a.e.a.by1;
import b.b.b.a.e.a.d2;
import b.b.b.a.e.a.fw1;

public class c {
    private final fw1 loader;

    public c(Context context, fw1 loader) {
        this.loader = loader;
    }

    public void a(d request) {
        final boolean fail = by1.failsLoads();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    if (loader.adListener != null) loader.adListener.a(3);
                } else if (loader.nativeListener != null) {
                    loader.nativeListener.a(new d2(loader.adUnitId));
                }
            }
        });
    }
}
