/*
 * Keeps the favourites activity and the chosen game until the interstitial's dismiss callback
 * arrives. It then starts GamePlayWantedActivity with that game under the "games" extra, so the
 * details open only after the ad is gone.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesWantedActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayWantedActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a favourite from the all-games favourites once the interstitial is over.
 */
public final class WantedGameLauncher implements AdManager.DismissListener {
    public final FavouriteGamesWantedActivity activity;
    public final Gamezop game;

    public WantedGameLauncher(FavouriteGamesWantedActivity activity, Gamezop game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public final void onDismissed() {
        // The favourites activity serves as the context, so the details screen stacks above the
        // favourites list.
        activity.startActivity(new Intent(activity, GamePlayWantedActivity.class).putExtra("games", game));
    }
}
