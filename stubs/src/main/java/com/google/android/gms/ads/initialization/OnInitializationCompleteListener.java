// Stand-in for Google Mobile Ads' OnInitializationCompleteListener; the stand-in SDK serves test ads.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
