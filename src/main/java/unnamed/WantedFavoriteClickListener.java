/*
 * One click listener shared by several unrelated screens, chosen by the runtime type of the target
 * given at construction. Checks run top to bottom and the first match returns. A target matching
 * none does nothing. Each branch casts the target and works on that screen's own fields: it
 * toggles the all-games favourite row and heart icon, opens the configured game, goes back, or
 * shares the game.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayBoysActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayWantedActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.Activity.allgames.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

public final class WantedFavoriteClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public WantedFavoriteClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The heart on the all-games details adds the game to the all-games favourites, or
        // removes it when it is there already.
        if (target instanceof GamePlayWantedActivity) {
            GamePlayWantedActivity activity = (GamePlayWantedActivity) target;
            // isFavourite must match the database before the tap. It is flipped only after the
            // write and icon change, so the next tap undoes this one.
            if (activity.isFavourite) {
                activity.databaseManager.deleteAllGamesFavourite(activity.game.getUrl());
                activity.favoriteImage.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_border_24));
            } else {
                // The insert stores the game's name, url, orientation, square and description,
                // with empty strings in the two other slots.
                activity.databaseManager.insertAllGamesFavouriteTable(activity.game.getName(), activity.game.getUrl(), "",
                        activity.game.getOrientation(), activity.game.getSquare(), "", activity.game.getDescription());
                activity.favoriteImage.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            activity.isFavourite = !activity.isFavourite;
            return;
        }
        // The games icon on the top-games favourites opens the configured game page.
        if (target instanceof FavouriteGamesActivity) {
            MyApplication.getInstance().openGame((FavouriteGamesActivity) target);
            return;
        }
        if (target instanceof DetailsGamesPixActivity) {
            ((DetailsGamesPixActivity) target).onBackPressed();
            return;
        }
        // Share on the boys games details sends the game's name and address.
        if (target instanceof GamePlayBoysActivity) {
            GamePlayBoysActivity activity = (GamePlayBoysActivity) target;
            ShareClickListener.shareGame(activity, activity.game);
            return;
        }
    }
}
