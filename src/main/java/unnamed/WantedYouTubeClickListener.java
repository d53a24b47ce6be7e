/*
 * Passes the activity that hosts the tapped view to MyApplication.openGame.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * The star in the preview's place on the all-games details: opens the configured game page.
 */
public final class WantedYouTubeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Requires the view's context to be the Activity itself; otherwise the cast throws
        // ClassCastException.
        MyApplication.getInstance().openGame((Activity) view.getContext());
    }
}
