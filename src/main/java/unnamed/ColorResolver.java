/*
 * Turns a colour resource id into its ARGB value, using the context's theme.
 */
package unnamed;

import android.content.Context;

/**
 * Reads a colour resource.
 */
public final class ColorResolver {

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
