// Stand-in for the Google Mobile Ads SDK's VideoOptions (shrunk name b.b.b.a.a.l) and its builder
// a_2, whose a is "start muted".
package b.b.b.a.a;

public class l {
    public final boolean startMuted;

    public l(a_2 builder, Object unused) {
        this.startMuted = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
