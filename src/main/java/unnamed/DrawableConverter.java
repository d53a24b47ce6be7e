/*
 * Renders a drawable into an ARGB_8888 bitmap taken from a BitmapStore and wraps that bitmap as a
 * DecodedResource.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableConverter {
    /** Draws the drawable at width x height onto a bitmap taken from the pool. */
    public static DecodedResource toBitmap(final BitmapStore pool, final Drawable drawable, final int width, final int height) {
        final Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // setBounds must come before draw; otherwise the drawable would draw at whatever bounds it
        // held before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return () -> bitmap;
    }
}
