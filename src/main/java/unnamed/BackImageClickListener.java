/*
 * Forwards the tap to the details screen's onBackPressed, so whatever back handling that screen
 * defines also runs for the on-screen back image.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayActivity;

/**
 * Back on the new-games details: goes back as the back key does.
 */
public final class BackImageClickListener implements View.OnClickListener {
    public final GamePlayActivity activity;
    public final int kind;

    public BackImageClickListener(GamePlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
