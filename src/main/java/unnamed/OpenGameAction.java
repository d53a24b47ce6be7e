/*
 * Interstitial-dismiss action shared by two screens: once the ad closes, it opens the details for
 * the tapped game. It picks the details activity from the type of target and passes the game as
 * the "games" extra.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.allgames.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.GamesPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.games.ActionGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * After the interstitial of a game tap: opens the game's details; each screen (target) has its own
 * block.
 */
public final class OpenGameAction implements AdManager.DismissListener {

    public final Object target;
    public final Gamezop game;

    public OpenGameAction(Object target, Gamezop game) {
        this.target = target;
        this.game = game;
    }

    @Override
    public void onDismissed() {
        // The top-games favourites go to GamesPlayActivity, while the category grid below goes to
        // GamePlay.
        if (target instanceof FavouriteGamesActivity) {
            FavouriteGamesActivity activity = (FavouriteGamesActivity) target;
            activity.startActivity(new Intent(activity, GamesPlayActivity.class).putExtra("games", game));
            return;
        }
        // Only these two types are handled; for any other target, onDismissed does nothing once
        // the ad closes.
        if (target instanceof ActionGamesActivity) {
            ActionGamesActivity activity = (ActionGamesActivity) target;
            activity.startActivity(new Intent(activity, GamePlay.class).putExtra("games", game));
            return;
        }
    }
}
