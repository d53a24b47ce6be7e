/*
 * Click handler for the heart on two details screens, chosen by the runtime type of target. Each
 * branch reads the screen's isFavourite flag, writes to or deletes from that screen's favourite
 * table through its databaseManager, swaps the heart icon, and then flips the flag. The flag, not
 * a database query, decides the branch, so it must match the stored state when the screen opens.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.allgames.GamesPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayActivity;
import com.torvavel.ps2games.pspgames.R;

/**
 * Heart taps of the details screens; each screen (target) has its own block.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Screen this listener acts on; a target of any other type makes onClick do nothing.
     */
    public final Object target;
    public final int kind;

    public FavoriteClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Same as the other constructor with the arguments in the opposite order.
     */
    public FavoriteClickListener(int kind, Object target) {
        this(target, kind);
    }

    @Override
    public final void onClick(View view) {
        // The heart on the top-games details adds the game to the top-games favourites, or
        // removes it when it is there already.
        if (target instanceof GamesPlayActivity) {
            GamesPlayActivity activity = (GamesPlayActivity) target;
            if (activity.isFavourite) {
                // Removal is keyed on the game's URL alone.
                activity.databaseManager.deleteGamesDataFavourite(activity.game.getUrl());
                activity.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_border_24));
            } else {
                // Only name, URL, orientation and square image are stored in this table.
                activity.databaseManager.insertGamesDataFavouriteTable(activity.game.getName(), activity.game.getUrl(),
                        activity.game.getOrientation(), activity.game.getSquare());
                activity.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            // The flip comes after the write, so the next tap takes the other branch; if the
            // database call throws, the flag is left as it was.
            activity.isFavourite = !activity.isFavourite;
            return;
        }
        // The heart on the new-games details adds the game to the new-games favourites, or
        // removes it when it is there already.
        if (target instanceof GamePlayActivity) {
            GamePlayActivity activity = (GamePlayActivity) target;
            if (activity.isFavourite) {
                // Same toggle as above, but it uses the new-games favourite table methods instead
                // of the top-games ones.
                activity.databaseManager.deleteGamesFavourite(activity.game.getUrl());
                activity.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_border_24));
            } else {
                activity.databaseManager.insertGamesFavouriteTable(activity.game.getName(), activity.game.getUrl(),
                        activity.game.getOrientation(), activity.game.getSquare());
                activity.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            // Flipped only after the write and the icon change have run.
            activity.isFavourite = !activity.isFavourite;
            return;
        }
    }
}
