/*
 * Asks for the given permissions; the answer reaches the activity's onRequestPermissionsResult
 * with the same request code.
 */
package unnamed;

import android.app.Activity;

public final class PermissionRequestHelper {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
