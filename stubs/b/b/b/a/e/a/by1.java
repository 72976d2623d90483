// Stand-in for the Google Mobile Ads SDK's MobileAds entry point (shrunk name b.b.b.a.e.a.by1):
// no network; holds the switch a test may set to make every load fail.
package b.b.b.a.e.a;

import android.content.Context;

public class by1 {
    private static final by1 instance = new by1();
    private static boolean failLoads;

    public static by1 a() {
        return instance;
    }

    /** Initializes the SDK for the app id: nothing to set up without a network. */
    public void a(Context context, String appId, Object settings) {
    }

    /** Test switch: while set, loads report onAdFailedToLoad instead of a loaded ad. */
    public static void setFailLoadsForTest(boolean fail) {
        failLoads = fail;
    }

    public static boolean failsLoads() {
        return failLoads;
    }
}
