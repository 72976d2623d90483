// Stand-in for the Google Mobile Ads SDK's wrapper of an ad listener (shrunk name b.b.b.a.e.a.av1).
package b.b.b.a.e.a;

import b.b.b.a.a.b_2;

public class av1 {
    public final b_2 listener;

    public av1(b_2 listener) {
        this.listener = listener;
    }
}
