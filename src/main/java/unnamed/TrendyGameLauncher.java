/*
 * Built for one favourite game, this waits as an AdManager.DismissListener, and onDismissed starts
 * GamePlayTrendyActivity with that game in the games extra.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesTrendyActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayTrendyActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a favourite from the latest-games favourites once the interstitial is over.
 */
public final class TrendyGameLauncher implements AdManager.DismissListener {
    public final FavouriteGamesTrendyActivity activity;
    public final Gamezop game;
    public final int kind;

    public TrendyGameLauncher(FavouriteGamesTrendyActivity activity, Gamezop game, int kind) {
        this.activity = activity;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void onDismissed() {
        // The game captured at construction is the one sent, even if the favourites list changed
        // before the ad closed; this putExtra overload is chosen because Gamezop is Serializable
        // or Parcelable.
        activity.startActivity(new Intent(activity, GamePlayTrendyActivity.class).putExtra("games", game));
    }
}
