/*
 * AdManager calls onDismissed after the interstitial closes. The listener then starts
 * GamePlayBoysActivity, passing the game stored at construction under the "games" extra. The boys
 * list screen is not finished and stays beneath the new one.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayBoysActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesBoysActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a boys game once the interstitial is over.
 */
public final class BoysGameLaunchAction implements AdManager.DismissListener {
    public final GamesBoysActivity activity;
    public final int kind;
    public final Gamezop game;

    public BoysGameLaunchAction(GamesBoysActivity activity, int kind, Gamezop game) {
        this.activity = activity;
        this.kind = kind;
        this.game = game;
    }

    @Override
    public final void onDismissed() {
        activity.startActivity(new Intent(activity, GamePlayBoysActivity.class).putExtra("games", game));
    }
}
