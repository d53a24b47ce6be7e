// Stand-in for Google Mobile Ads' AdError; the stand-in SDK serves test ads.
package com.google.android.gms.ads;

public class AdError {
}
