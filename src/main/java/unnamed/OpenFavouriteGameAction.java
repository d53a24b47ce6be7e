/*
 * Interstitial-dismiss action for the games favourites: after the ad closes, it opens the GamePlay
 * details screen for the tapped game, passed as the "games" extra.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.games.FavouriteGamesMainActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * After the interstitial of a favourite game tap: opens the game's details.
 */
public final class OpenFavouriteGameAction implements AdManager.DismissListener {

    public final FavouriteGamesMainActivity activity;
    public final Gamezop game;

    public OpenFavouriteGameAction(FavouriteGamesMainActivity activity, Gamezop game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public void onDismissed() {
        // Started from the favourites activity, so pressing back from the details returns there.
        activity.startActivity(new Intent(activity, GamePlay.class).putExtra("games", game));
    }
}
