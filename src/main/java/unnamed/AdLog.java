/*
 * Logs errors: logError uses the fixed tag Ads, error uses this instance's tag, and the two take
 * their arguments in opposite order.
 */
package unnamed;

import android.util.Log;

public final class AdLog {
    public final String tag;

    public AdLog(final String tag) {
        this.tag = tag;
    }

    public static void logError(final String message, final Throwable t) {
        Log.e("Ads", message, t);
    }

    public void error(final Throwable t, final String message) {
        Log.e(this.tag, message, t);
    }
}
