/*
 * Click handler shared by four screens, choosing its action from the runtime type of target. The
 * first matching instanceof block runs and returns, so at most one action fires per tap. A target
 * of any other type does nothing.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesGirlsActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesTrendyActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import android.content.pm.ActivityInfo;
import com.torvavel.ps2games.pspgames.Activity.allgames.GamesWebActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.GamePixPlayActivity;
import com.torvavel.ps2games.pspgames.R;

public final class OrientationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OrientationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The games icon on the latest-games favourites opens the configured game page.
        if (target instanceof FavouriteGamesTrendyActivity) {
            MyApplication.getInstance().openGame((FavouriteGamesTrendyActivity) target);
            return;
        }
        // The orientation button of the top-games web view switches between landscape and
        // portrait, with the icon of the new one.
        if (target instanceof GamesWebActivity) {
            GamesWebActivity activity = (GamesWebActivity) target;
            // Any value other than "landscape" is treated as portrait, with case ignored, so an
            // unknown value switches to landscape on the first tap; a null orientation throws
            // here.
            if (activity.orientation.equalsIgnoreCase("landscape")) {
                // The string changes along with the requested orientation, so the next tap reads
                // the new state.
                activity.orientation = "portrait";
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.orientationImage.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_screen_lock_portrait_24));
            } else {
                activity.orientation = "landscape";
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                activity.orientationImage.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_screen_lock_landscape_24));
            }
            return;
        }
        // The heart on the Game Pix details adds the game to the new-games favourites, or removes
        // it when it is there already.
        if (target instanceof GamePixPlayActivity) {
            GamePixPlayActivity activity = (GamePixPlayActivity) target;
            // isFavourite must match the database: true means the game's row exists, and the
            // delete finds that row by its URL.
            if (activity.isFavourite) {
                activity.database.deleteNewGamesFavourite(activity.game.getUrl());
                activity.favoriteView.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_border_24));
            } else {
                activity.database.insertNewGamesFavouriteTable(activity.game.getName(), activity.game.getUrl(), activity.game.getCategories(),
                        activity.game.getOrientation(), activity.game.getSquare(), activity.game.getWall(), activity.game.getDescription());
                activity.favoriteView.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            // Flipped after either branch, so the flag and the heart icon both reflect the new
            // state.
            activity.isFavourite = !activity.isFavourite;
            return;
        }
        // Back on the girls favourites.
        if (target instanceof FavouriteGamesGirlsActivity) {
            ((FavouriteGamesGirlsActivity) target).finish();
            return;
        }
    }
}
