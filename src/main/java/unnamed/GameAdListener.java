/*
 * Ad-dismiss callback for the new-games favourites that opens GamePlayActivity for the chosen
 * game.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a favourite game once the interstitial is over.
 */
public final class GameAdListener implements AdManager.DismissListener {
    public final FavouriteGamesActivity activity;
    public final Gamezop game;
    public final int kind;

    public GameAdListener(FavouriteGamesActivity activity, Gamezop game, int kind) {
        this.activity = activity;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void onDismissed() {
        // This runs only when the ad reports dismissal, so the details screen opens after the ad
        // closes; the game travels under the "games" key.
        activity.startActivity(new Intent(activity, GamePlayActivity.class).putExtra("games", game));
    }
}
