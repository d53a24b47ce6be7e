/*
 * Full-screen callback for AdMob interstitials: on dismissal it clears AdManager's shown ad and
 * runs the pending dismiss listener once.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * On an AdMob interstitial's dismissal: drops the shown ad, which cannot be shown twice, and runs
 * AdManager's DismissListener once.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {

    public InterstitialDismissCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager adManager = AdManager.getInstance();
        // Cleared first, because an interstitial that has been shown cannot be shown again.
        adManager.adMobInterstitial = null;
        if (adManager.dismissListener != null) {
            adManager.dismissListener.onDismissed();
            // Cleared after it runs, so a later dismissal does not repeat the same action.
            adManager.dismissListener = null;
        }
    }
}
