// Stand-in for Google Mobile Ads' AdListener; the stand-in SDK serves test ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
