// Stand-in for Google Mobile Ads' LoadAdError, given when a test has made the stand-in's next test-ad loads fail.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
