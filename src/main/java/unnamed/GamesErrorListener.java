/*
 * Volley error listener for the games home list.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;

/**
 * The games home list failed: hides the progress; the pager stays without pages.
 */
public final class GamesErrorListener implements Response.ErrorListener {

    public final PSPGamesActivity activity;

    public GamesErrorListener(PSPGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the progress view is hidden: no message is shown and nothing retries, so the pager
        // stays empty.
        activity.progressLayout.setVisibility(View.GONE);
    }
}
