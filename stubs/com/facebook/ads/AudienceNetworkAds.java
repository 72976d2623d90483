// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds: no network; holds the
// switch a test may set to make every load fail.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    static boolean failLoads;

    /** Nothing to set up without a network. */
    public static void initialize(Context context) {
    }

    /** The stand-in runs in the app's own process. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    /** Test switch: while set, loads report onError instead of onAdLoaded. */
    public static void setFailLoadsForTest(boolean fail) {
        failLoads = fail;
    }
}
