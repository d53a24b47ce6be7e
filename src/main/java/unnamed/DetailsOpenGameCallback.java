/*
 * Registered with AdManager as a DismissListener for one game. When onDismissed runs, it starts
 * GamePixPlayActivity with that game under the "games" extra. The category grid is not finished,
 * so it stays underneath.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.GamePixPlayActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a game from a Game Pix category grid once the interstitial is over.
 */
public final class DetailsOpenGameCallback implements AdManager.DismissListener {
    public final DetailsGamesPixActivity activity;
    public final Gamezop game;

    public DetailsOpenGameCallback(DetailsGamesPixActivity activity, Gamezop game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public final void onDismissed() {
        activity.startActivity(new Intent(activity, GamePixPlayActivity.class).putExtra("games", game));
    }
}
