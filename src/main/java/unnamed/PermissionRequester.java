/*
 * Asks the system for the given runtime permissions, using the fixed request code 2.
 */
package unnamed;

import android.app.Activity;

public final class PermissionRequester {
    public static void requestPermissions(final Activity activity, final String[] permissions) {
        activity.requestPermissions(permissions, 2);
    }
}
