// Stand-in for the Google Mobile Ads SDK's checks and logging (shrunk name b.c.b.a.d.p.d_2):
// the null check hands on to play-services-basement's Preconditions; errors go to Android's log.
package b.c.b.a.d.p;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class d_2 {
    /** Returns value, or throws a NullPointerException with message when it is null. */
    public static <T> T a(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** Logs message as an error, with its cause. */
    public static void c(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
