// Stand-in for the Google Mobile Ads SDK's unified native ad (shrunk name b.b.b.a.e.a.d2): a test
// ad whose headline and body come from the ad unit id; no advertiser, price, store, rating, icon
// (c) or video.
package b.b.b.a.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class d2 extends UnifiedNativeAd {
    public final String adUnitId;
    public Image c;

    public d2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return "Test ad for " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getHeadline() {
        return adUnitId;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    /** An image asset: b_4 is its drawable. */
    public static class Image {
        public Drawable b_4;
    }
}
