package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.allgames.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.GamesPlayActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a tapped game once the interstitial is over; each screen (target) has its
 * own block.
 */
public final class OpenGameAction implements AdManager.DismissListener {
    public final Object target;
    public final Gamezop game;

    public OpenGameAction(Object target, Gamezop game) {
        this.target = target;
        this.game = game;
    }

    @Override
    public final void onDismissed() {
        if (target instanceof FavouriteGamesActivity) {
            FavouriteGamesActivity activity = (FavouriteGamesActivity) target;
            activity.startActivity(new Intent(activity, GamesPlayActivity.class).putExtra("games", game));
            return;
        }
    }
}
