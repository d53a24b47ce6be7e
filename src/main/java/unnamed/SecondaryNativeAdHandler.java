/*
 * Stores each loaded native ad in AdManager.nativeAdSecondary, overwriting the earlier reference
 * and leaving the primary slot untouched.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps a preloaded native ad as AdManager's secondary cached ad.
 */
public final class SecondaryNativeAdHandler implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager.nativeAdSecondary = nativeAd;
    }
}
