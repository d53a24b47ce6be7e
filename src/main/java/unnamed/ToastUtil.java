/*
 * Three names for one call: makeText and showMessage both return makeToast's short-duration Toast,
 * which is built but not displayed until the caller calls show().
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    public static Toast makeToast(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, String text) {
        return makeToast(context, text);
    }

    public static Toast showMessage(Context context, String text) {
        return makeToast(context, text);
    }
}
