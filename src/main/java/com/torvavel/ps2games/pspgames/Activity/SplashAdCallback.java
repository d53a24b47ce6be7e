/*
 * Receives full-screen events for the interstitial that SplashScreen shows and always clears that
 * screen's stored ad. On dismissal or on failure to show, it also moves the screen on, while
 * showing alone only clears the reference, so navigation waits until the user closes the ad.
 */
package com.torvavel.ps2games.pspgames.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final SplashScreen splashScreen;

    public SplashAdCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        splashScreen.interstitialAd = null;
        // Navigation happens here rather than in onAdShowedFullScreenContent, so the next activity
        // starts only after the ad is closed.
        splashScreen.openNextScreen();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        splashScreen.interstitialAd = null;
        splashScreen.openNextScreen();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        splashScreen.interstitialAd = null;
    }
}
