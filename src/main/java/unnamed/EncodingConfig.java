package unnamed;

import android.util.Base64;

/**
 * Flags for the Base64 decoding of the hidden addresses.
 */
public final class EncodingConfig {
    public static int flags = Base64.DEFAULT;
}
