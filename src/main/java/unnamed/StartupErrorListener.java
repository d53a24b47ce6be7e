/*
 * On any Volley error with the SplashScreen as target, calls loadSplashAd just as the success path
 * does, so a failed config fetch still moves the splash forward.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torvavel.ps2games.pspgames.Activity.SplashScreen;

/**
 * Kind 5, the splash's config request: without the config the app starts on its default settings.
 */
public final class StartupErrorListener implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public StartupErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No MyApplication setting is touched on this path, so every setting keeps the value it
        // had before the request.
        if (target instanceof SplashScreen) {
            ((SplashScreen) target).loadSplashAd();
        }
    }
}
