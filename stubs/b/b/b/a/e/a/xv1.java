// Stand-in for the Google Mobile Ads SDK's client registry (shrunk name b.b.b.a.e.a.xv1):
// xv1.i.b_4.a(context, adUnitId, adapterCreator) makes an ad loader builder.
package b.b.b.a.e.a;

import android.content.Context;

public class xv1 {
    public static final xv1 i = new xv1();
    public final Factory b_4 = new Factory();

    public static class Factory {
        public fw1 a(Context context, String adUnitId, g8 adapterCreator) {
            return new fw1(adUnitId);
        }
    }
}
