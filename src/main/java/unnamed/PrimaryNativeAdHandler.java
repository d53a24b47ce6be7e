/*
 * Receives a loaded native ad and stores it in AdManager.nativeAdPrimary, overwriting whatever
 * reference that static slot held before.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps a preloaded native ad as AdManager's primary cached ad.
 */
public final class PrimaryNativeAdHandler implements NativeAd.OnNativeAdLoadedListener {

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdManager.nativeAdPrimary = nativeAd;
    }
}
