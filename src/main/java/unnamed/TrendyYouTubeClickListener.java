/*
 * Resolves the hosting activity from the tapped view and passes it to MyApplication.openGame.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * The star in the preview's place on the latest-games details: opens the configured game page.
 */
public final class TrendyYouTubeClickListener implements View.OnClickListener {
    public final int kind;

    public TrendyYouTubeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The view's context must be the Activity itself; any other context type makes this cast
        // throw ClassCastException.
        MyApplication.getInstance().openGame((Activity) view.getContext());
    }
}
