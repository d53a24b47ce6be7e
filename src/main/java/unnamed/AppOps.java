package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * Wrapper for Android's app ops system service.
 */
public final class AppOps {
    public static Object getAppOpsService(final Context context) {
        // Returned as Object, so callers must cast to AppOpsManager.
        return context.getSystemService(AppOpsManager.class);
    }
}
