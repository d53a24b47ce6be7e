/*
 * Ad-dismiss callback for the top-games grid that opens GamesPlayActivity for the chosen game.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.allgames.GamesPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a game from the top-games grid once the interstitial is over.
 */
public final class GameSelectListener implements AdManager.DismissListener {
    public final TopGamesActivity activity;
    public final Gamezop game;

    public GameSelectListener(TopGamesActivity activity, Gamezop game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public final void onDismissed() {
        // The game is passed under the "games" key, the key the details screen must read.
        activity.startActivity(new Intent(activity, GamesPlayActivity.class).putExtra("games", game));
    }
}
