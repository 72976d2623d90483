// Stand-in for the Google Mobile Ads SDK's wrapper of native ad options (shrunk name
// b.b.b.a.e.a.s).
package b.b.b.a.e.a;

import b.b.b.a.a.n.c;

public class s {
    public final c options;

    public s(c options) {
        this.options = options;
    }
}
