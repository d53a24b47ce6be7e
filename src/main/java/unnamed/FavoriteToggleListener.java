/*
 * Click handler that toggles a girls game in the girls favourite table. The activity's isFavourite
 * flag picks insert or delete, the heart icon is swapped to match, and the flag is then flipped
 * for the next tap.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayGirlsActivity;
import com.torvavel.ps2games.pspgames.R;

/**
 * The heart on the girls games details: adds the game to the girls favourites, or removes it
 * when it is there already.
 */
public final class FavoriteToggleListener implements View.OnClickListener {
    public final GamePlayGirlsActivity activity;
    public final int kind;

    public FavoriteToggleListener(GamePlayGirlsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The branch follows the in-memory flag, not the table, so the flag must reflect the
        // stored state when the screen opens.
        if (activity.isFavourite) {
            // Deletion is keyed on the game's URL only.
            activity.databaseManager.deleteGirlsGamesFavourite(activity.game.getUrl());
            activity.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_border_24));
        } else {
            activity.databaseManager.insertGirlsGamesFavouriteTable(activity.game.getName(), activity.game.getUrl(),
                    activity.game.getOrientation(), activity.game.getSquare());
            activity.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_24));
        }
        // Reached only if the database call did not throw, so a failed write leaves the flag
        // unchanged.
        activity.isFavourite = !activity.isFavourite;
    }
}
