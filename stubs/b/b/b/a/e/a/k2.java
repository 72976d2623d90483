// Stand-in for the Google Mobile Ads SDK's wrapper of a native ad listener (shrunk name
// b.b.b.a.e.a.k2).
package b.b.b.a.e.a;

import b.b.b.a.a.n.j;

public class k2 {
    public final j.b_2 listener;

    public k2(j.b_2 listener) {
        this.listener = listener;
    }
}
