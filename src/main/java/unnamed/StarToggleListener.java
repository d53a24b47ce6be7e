/*
 * Picks an action from the runtime type of target, testing five screen types in order and
 * returning after the first match. The actions are sharing the current game through
 * ShareClickListener.shareGame, opening a favourites list, handing the screen to MyApplication's
 * openGame, or listing one Game Pix category.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesCategoryActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesBoysActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesBoysActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayTrendyActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Games icon and star taps of several screens; each screen (target) has its own block.
 */
public final class StarToggleListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public StarToggleListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Share on the latest-games details sends the game's name and address.
        if (target instanceof GamePlayTrendyActivity) {
            GamePlayTrendyActivity activity = (GamePlayTrendyActivity) target;
            // activity.game is read at tap time, so the game currently shown is the one shared.
            ShareClickListener.shareGame(activity, activity.game);
            return;
        }
        // The heart on the top-games categories opens the top-games favourites.
        if (target instanceof TopGamesCategoryActivity) {
            TopGamesCategoryActivity activity = (TopGamesCategoryActivity) target;
            // The intent names the allgames FavouriteGamesActivity, not the monetize class of the
            // same simple name that StarClickListener opens.
            activity.startActivity(new Intent(activity, FavouriteGamesActivity.class));
            return;
        }
        if (target instanceof PSPGamesActivity) {
            // The PSP games screen passes itself to openGame, as StarClickListener does for its
            // game screens.
            MyApplication.getInstance().openGame((PSPGamesActivity) target);
            return;
        }
        // The Adventure tile on the Game Pix hub lists that category's games.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            // The title extra holds the localized pix_adventure text, resolved at tap time, so the
            // category screen receives a display string rather than a resource id.
            activity.startActivity(new Intent(activity, DetailsGamesPixActivity.class).putExtra("title", activity.getString(R.string.pix_adventure)));
            return;
        }
        // The heart on the boys games opens the boys favourites.
        if (target instanceof GamesBoysActivity) {
            GamesBoysActivity activity = (GamesBoysActivity) target;
            activity.startActivity(new Intent(activity, FavouriteGamesBoysActivity.class));
            return;
        }
    }
}
