/*
 * Ad-dismiss callback for the Game Pix favourites that opens GamePixPlayActivity for the chosen
 * game.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.pix.FavouriteGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.GamePixPlayActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a favourite from the Game Pix favourites once the interstitial is over.
 */
public final class FavouriteOpenGameCallback implements AdManager.DismissListener {
    public final FavouriteGamesPixActivity activity;
    public final Gamezop game;
    public final int kind;

    public FavouriteOpenGameCallback(FavouriteGamesPixActivity activity, Gamezop game, int kind) {
        this.activity = activity;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void onDismissed() {
        // The game is passed under the "games" key, which the opened screen must read. For
        // putExtra to accept a Gamezop, Gamezop has to be Parcelable or Serializable.
        activity.startActivity(new Intent(activity, GamePixPlayActivity.class).putExtra("games", game));
    }
}
