// Stand-in for the Google Mobile Ads SDK's unified native ad (shrunk name b.b.b.a.e.a.d2): a test
// ad whose headline and body come from the ad unit id; no advertiser, price, store, rating, icon
// (c) or video.
package b.b.b.a.e.a;

import android.graphics.drawable.Drawable;

import b.b.b.a.a.k;
import b.b.b.a.a.n.j;

public class d2 extends j {
    public final String adUnitId;
    public Image c;

    public d2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String a() {
        return null;
    }

    public String b() {
        return "Test ad for " + adUnitId;
    }

    public String c() {
        return "Open";
    }

    public String d() {
        return adUnitId;
    }

    public String e() {
        return null;
    }

    public Double f() {
        return null;
    }

    public String g() {
        return null;
    }

    public k h() {
        return new k();
    }

    /** An image asset: b_4 is its drawable. */
    public static class Image {
        public Drawable b_4;
    }
}
