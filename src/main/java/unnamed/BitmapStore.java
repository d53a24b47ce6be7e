/*
 * Source of bitmaps of a requested width, height and config; DrawableConverter draws into them.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapStore {
    Bitmap get(int width, int height, Bitmap.Config config);
}
