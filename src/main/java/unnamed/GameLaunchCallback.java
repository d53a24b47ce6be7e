/*
 * Ad-dismiss callback for the games home that opens GamePlay for the tapped game.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * After the interstitial of a games-home tap: opens the chosen game's details.
 */
public final class GameLaunchCallback implements AdManager.DismissListener {

    public final PSPGamesActivity activity;
    public final Gamezop game;
    public final int kind;

    public GameLaunchCallback(PSPGamesActivity activity, Gamezop game, int kind) {
        this.activity = activity;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onDismissed() {
        // The game is passed under the "games" key, the same key the other ad-dismiss callbacks
        // use.
        activity.startActivity(new Intent(activity, GamePlay.class).putExtra("games", game));
    }
}
