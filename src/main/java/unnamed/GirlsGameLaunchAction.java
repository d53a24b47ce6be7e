/*
 * Interstitial-dismiss action for the girls games list: it runs once the ad closes and opens the
 * girls game details for the chosen game.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayGirlsActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesGirlsActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a girls game once the interstitial is over.
 */
public final class GirlsGameLaunchAction implements AdManager.DismissListener {
    public final GamesGirlsActivity activity;
    public final Gamezop game;
    public final int kind;

    public GirlsGameLaunchAction(GamesGirlsActivity activity, Gamezop game, int kind) {
        this.activity = activity;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void onDismissed() {
        // The details screen is started from the list activity, so back returns to the list, and
        // the game travels as the "games" extra.
        activity.startActivity(new Intent(activity, GamePlayGirlsActivity.class).putExtra("games", game));
    }
}
