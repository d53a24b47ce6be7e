/*
 * Dialog button handler that finishes the top-games web activity; the which argument is ignored,
 * so any button given this listener closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvavel.ps2games.pspgames.Activity.allgames.GamesWebActivity;

/**
 * "Yes" in the top-games web view's exit dialog: leaves the game.
 */
public final class GamesWebExitConfirmListener implements DialogInterface.OnClickListener {
    public final GamesWebActivity activity;

    public GamesWebExitConfirmListener(GamesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
