/*
 * Tracks one shown app-open ad: isShowingAd is true while it is on screen, and on dismissal or a
 * failure to show, the manager drops the ad and the finish callback runs.
 */
package com.torvavel.ps2games.pspgames.extra;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AppOpenFinishCallback;

/**
 * A shown app-open ad is used up: once it closes (or cannot show) the finish callback runs.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final AppOpenFinishCallback finishCallback;

    public AppOpenContentCallback(AppOpenManager manager, AppOpenFinishCallback finishCallback) {
        this.manager = manager;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing appOpenAd makes isAdAvailable false, so a used ad is not shown again; the
        // failure path does the same, so the callback still runs.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        finishCallback.onFinish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        finishCallback.onFinish();
    }
}
