/*
 * Decodes android.resource URIs into bitmaps: the URI decoder produces a drawable, which is
 * converted to a bitmap of the requested size using the bitmap pool.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class AndroidResourceLoader implements SourceDecoder {
    public final UriDrawableDecoder uriLoader;
    public final BitmapStore pool;

    public AndroidResourceLoader(UriDrawableDecoder uriLoader, BitmapStore pool) {
        this.uriLoader = uriLoader;
        this.pool = pool;
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        // The source is cast to Uri, so any other source type throws ClassCastException.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(((Uri) source).getScheme());
    }

    @Override
    public DecodedResource decode(Object source, int width, int height,
                                         DecodeOptions options) {
        Uri uri = (Uri) source;
        DrawableHolder resource = (DrawableHolder) uriLoader.decodeDrawable(uri, options);
        // When the URI decoder yields no drawable, null is returned as no result.
        if (resource == null) {
            return null;
        }
        return DrawableConverter.toBitmap(pool, (Drawable) resource.get(), width, height);
    }
}
