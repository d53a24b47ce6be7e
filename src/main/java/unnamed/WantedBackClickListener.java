/*
 * Forwards the tap to the favourites activity's onBackPressed. The on-screen back arrow then
 * behaves exactly like the system back key, including any override that activity defines.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesWantedActivity;

/**
 * Back on the all-games favourites.
 */
public final class WantedBackClickListener implements View.OnClickListener {
    public final FavouriteGamesWantedActivity activity;

    public WantedBackClickListener(FavouriteGamesWantedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
