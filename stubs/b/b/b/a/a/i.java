// Stand-in for the Google Mobile Ads SDK's InterstitialAd (shrunk name b.b.b.a.a.i): no network.
// a_5 is the ad inside: a(request) loads and reports d() (or a(int) while the test switch in by1
// is set) on the main looper; b() shows and reports c() (opened), then a() (closed).
package b.b.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import b.b.b.a.e.a.by1;

public class i {
    public final Ad a_5 = new Ad();

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        a_5.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        a_5.listener = listener;
    }

    public static class Ad {
        String adUnitId;
        b_2 listener;
        private final Handler main = new Handler(Looper.getMainLooper());

        public void a(Bundle request) {
            final boolean fail = by1.failsLoads();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) return;
                    if (fail) listener.a(3);
                    else listener.d();
                }
            });
        }

        public void b() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) return;
                    listener.c();
                    listener.a();
                }
            });
        }
    }
}
