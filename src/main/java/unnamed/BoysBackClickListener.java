/*
 * Closes the boys favourites with finish, which skips any onBackPressed handling the screen
 * defines. The listeners that forward to the back press behave differently.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesBoysActivity;

/**
 * Back on the boys favourites.
 */
public final class BoysBackClickListener implements View.OnClickListener {
    public final FavouriteGamesBoysActivity activity;
    public final int kind;

    public BoysBackClickListener(FavouriteGamesBoysActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
