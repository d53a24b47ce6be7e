/*
 * Contract turning a Uri plus DecodeOptions into a DecodedResource for the caller.
 */
package unnamed;

import android.net.Uri;

public interface UriDrawableDecoder {
    DecodedResource decodeDrawable(Uri uri, DecodeOptions options);
}
