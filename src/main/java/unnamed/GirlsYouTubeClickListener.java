/*
 * Click handler that opens the application's configured game page from the activity that owns the
 * tapped view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * The star in the preview's place on the girls games details: opens the configured game page.
 */
public final class GirlsYouTubeClickListener implements View.OnClickListener {
    public final int kind;

    public GirlsYouTubeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The view's context must be an Activity; any other context fails the cast with a
        // ClassCastException.
        MyApplication.getInstance().openGame((Activity) view.getContext());
    }
}
