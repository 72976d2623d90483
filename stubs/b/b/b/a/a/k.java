// Stand-in for the Google Mobile Ads SDK's VideoController (shrunk name b.b.b.a.a.k): a() says
// whether the ad has video (the test ads have none); a_2 are the video lifecycle callbacks.
package b.b.b.a.a;

public class k {
    private a_2 callbacks;

    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public static abstract class a_2 {
        /** Video ended. */
        public void a() {
        }
    }
}
