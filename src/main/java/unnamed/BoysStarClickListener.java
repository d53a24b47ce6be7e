/*
 * openGame receives the boys favourites screen itself as its Activity. The listener keeps no state
 * other than that screen and its kind, so every tap makes the same call.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesBoysActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * The games icon on the boys favourites: opens the configured game page.
 */
public final class BoysStarClickListener implements View.OnClickListener {
    public final int kind;
    public final FavouriteGamesBoysActivity activity;

    public BoysStarClickListener(int kind, FavouriteGamesBoysActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.getInstance().openGame(activity);
    }
}
