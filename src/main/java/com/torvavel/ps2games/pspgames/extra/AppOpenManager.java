/*
 * Loads an app-open ad into appOpenAd through AppOpenLoadCallback; the ad stays held until a
 * content callback clears it after it is shown.
 */
package com.torvavel.ps2games.pspgames.extra;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds one loaded app-open ad; the splash screen shows it, or loads one when none is held.
 */
public final class AppOpenManager {
    /**
     * Static, so one flag is shared by every manager; AppOpenContentCallback sets and clears it.
     */
    public static boolean isShowingAd;

    public final MyApplication application;
    public AppOpenAd appOpenAd;
    public AppOpenLoadCallback loadCallback;

    public AppOpenManager(MyApplication application) {
        this.application = application;
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void fetchAd() {
        // The load is asynchronous, so isAdAvailable changes only once onAdLoaded stores the new
        // ad.
        loadCallback = new AppOpenLoadCallback(this, null);
        AppOpenAd.load(application, MyApplication.appOpenAdUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
