/*
 * Interstitial-dismiss action for the girls favourites: once AdManager reports the ad closed, it
 * starts the girls game details screen with the tapped game.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesGirlsActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayGirlsActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a favourite girls game once the interstitial is over.
 */
public final class GirlsGameAdListener implements AdManager.DismissListener {
    public final FavouriteGamesGirlsActivity activity;
    public final Gamezop game;

    public GirlsGameAdListener(FavouriteGamesGirlsActivity activity, Gamezop game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public final void onDismissed() {
        // The game goes into the Intent as an extra, so the details screen can read it back under
        // the same "games" key.
        activity.startActivity(new Intent(activity, GamePlayGirlsActivity.class).putExtra("games", game));
    }
}
