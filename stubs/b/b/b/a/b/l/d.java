// Stand-in for the Google Mobile Ads SDK's log helper (shrunk name b.b.b.a.b.l.d): c logs an
// error, d a warning.
package b.b.b.a.b.l;

import android.util.Log;

public class d {
    public static void c(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void d(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
