/*
 * Reads the activity's game at tap time and passes it to ShareClickListener.shareGame, so the
 * share sheet shows whichever game the screen holds at that moment.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayGirlsActivity;

/**
 * Share on the girls games details: sends the game's name and address.
 */
public final class ShareButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final GamePlayGirlsActivity activity;

    public ShareButtonClickListener(int kind, GamePlayGirlsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ShareClickListener.shareGame(activity, activity.game);
    }
}
