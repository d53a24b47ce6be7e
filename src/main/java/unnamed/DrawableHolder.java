/*
 * Wraps an already decoded Drawable, so get returns the same instance on every call.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableHolder implements DecodedResource {
    public final Drawable drawable;

    public DrawableHolder(final Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Object get() {
        return this.drawable;
    }
}
