/*
 * Holds the object to act on once the app-open ad flow ends; AppOpenLoadCallback also casts this
 * target to an Activity to show the ad.
 */
package unnamed;

import com.torvavel.ps2games.pspgames.Activity.SplashScreen;

/**
 * Runs when the splash's app-open ad is over (closed, not loaded, or not shown): kind 2 opens the
 * splash's next screen.
 */
public final class AppOpenFinishCallback {
    public final int kind;
    public final Object target;

    public AppOpenFinishCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onFinish() {
        // Only a SplashScreen target does anything, and any other target makes onFinish a no-op.
        if (target instanceof SplashScreen) {
            ((SplashScreen) target).openNextScreen();
        }
    }
}
