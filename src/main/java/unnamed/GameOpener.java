/*
 * Ad-dismiss callback for the all-games grid that opens GamePlayWantedActivity for the chosen
 * game.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayWantedActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamesWantedActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a game from the all-games grid once the interstitial is over.
 */
public final class GameOpener implements AdManager.DismissListener {
    public final GamesWantedActivity activity;
    public final Gamezop game;
    public final int kind;

    public GameOpener(GamesWantedActivity activity, Gamezop game, int kind) {
        this.activity = activity;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void onDismissed() {
        // The game is passed under the "games" key; the activity is started only once the ad
        // reports dismissal.
        activity.startActivity(new Intent(activity, GamePlayWantedActivity.class).putExtra("games", game));
    }
}
