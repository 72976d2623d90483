// Stand-in for the Google Mobile Ads SDK's AdListener (shrunk name b.b.b.a.a.b_2): a() closed,
// a(int) failed to load, c() opened, d() loaded, e() impression, j() clicked; all empty here.
package b.b.b.a.a;

public class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void j() {
    }
}
