// Stand-in for the Google Mobile Ads SDK's error logging (shrunk name b.c.b.a.d.p.d_2):
// errors go to Android's log.
package b.c.b.a.d.p;

import android.util.Log;

public final class d_2 {
    /** Logs message as an error, with its cause. */
    public static void c(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
