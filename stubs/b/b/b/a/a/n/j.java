// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (shrunk name b.b.b.a.a.n.j): a()
// advertiser, b() body, c() call to action, d() headline, e() price, f() star rating, g() store,
// h() video controller; b_2 is the listener that receives a loaded ad.
package b.b.b.a.a.n;

import b.b.b.a.a.k;

public abstract class j {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract Double f();

    public abstract String g();

    public abstract k h();

    public interface b_2 {
        void a(j ad);
    }
}
