/*
 * Given to AdManager as a DismissListener. Once the ad is dismissed, it starts
 * GamePlayBoysActivity with the chosen favourite under "games". It matches BoysGameLaunchAction,
 * except that it is built from the favourites screen and has no kind.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesBoysActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayBoysActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a favourite boys game once the interstitial is over.
 */
public final class BoysGameAdListener implements AdManager.DismissListener {
    public final FavouriteGamesBoysActivity activity;
    public final Gamezop game;

    public BoysGameAdListener(FavouriteGamesBoysActivity activity, Gamezop game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public final void onDismissed() {
        activity.startActivity(new Intent(activity, GamePlayBoysActivity.class).putExtra("games", game));
    }
}
