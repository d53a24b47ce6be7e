/*
 * Stores a loaded app-open ad in the manager; a null callback, as fetchAd passes, means preload
 * only, while a callback also shows the ad at once.
 */
package com.torvavel.ps2games.pspgames.extra;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import unnamed.AppOpenFinishCallback;

/**
 * Keeps the loaded ad; with a finish callback (the splash) it shows the ad at once and the
 * callback runs when the ad closes or when nothing loads.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final AppOpenFinishCallback finishCallback;

    public AppOpenLoadCallback(AppOpenManager manager, AppOpenFinishCallback finishCallback) {
        this.manager = manager;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        if (finishCallback != null) {
            ad.setFullScreenContentCallback(new AppOpenContentCallback(manager, finishCallback));
            // The target must be an Activity or this cast throws; the content callback set just
            // before runs onFinish when this ad ends.
            ad.show((Activity) finishCallback.target);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Without a callback a failed load does nothing, and any ad already held stays in the
        // manager.
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }
}
