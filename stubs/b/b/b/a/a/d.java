// Stand-in for the Google Mobile Ads SDK's AdRequest (shrunk name b.b.b.a.a.d) and its builder
// a_2; a holds the request's extras (none here).
package b.b.b.a.a;

import android.os.Bundle;

public class d {
    public final Bundle a = new Bundle();

    public static class a_2 {
        /** Builds the request. */
        public d a() {
            return new d();
        }
    }
}
