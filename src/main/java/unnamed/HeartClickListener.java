/*
 * Click handler on the all-games grid that starts the all-games favourites screen on top of the
 * grid, so pressing back returns to the grid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesWantedActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamesWantedActivity;

/**
 * The heart on the all-games grid: opens the all-games favourites.
 */
public final class HeartClickListener implements View.OnClickListener {
    public final GamesWantedActivity activity;
    public final int kind;

    public HeartClickListener(GamesWantedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, FavouriteGamesWantedActivity.class));
    }
}
