/*
 * Thin wrapper returning Context.checkSelfPermission's result for the given permission name.
 */
package unnamed;

import android.content.Context;

public final class SelfPermissionHelper {
    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
