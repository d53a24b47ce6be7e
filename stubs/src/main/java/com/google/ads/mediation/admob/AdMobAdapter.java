// Stand-in for Google Mobile Ads' AdMobAdapter, named only as the key of a request's extras; the stand-in SDK serves test ads.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
