/*
 * Built with a screen and a game, then handed to AdManager as a DismissListener. When onDismissed
 * fires, it starts GamePlayActivity with the game under the "games" extra. The details screen is
 * not finished, so it stays underneath.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesDetailsActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a best game once the interstitial is over.
 */
public final class BestGameLaunchAction implements AdManager.DismissListener {
    public final GamesDetailsActivity activity;
    public final Gamezop game;

    public BestGameLaunchAction(GamesDetailsActivity activity, Gamezop game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public final void onDismissed() {
        // putExtra accepts the Gamezop object directly, so Gamezop must be Serializable or
        // Parcelable.
        activity.startActivity(new Intent(activity, GamePlayActivity.class).putExtra("games", game));
    }
}
