package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * The secondary native loader's listener: like the primary loader's, it ignores failures and
 * clicks.
 */
public final class SecondaryNativeAdListener extends AdListener {
}
