/*
 * Shared tap handler whose action depends on which screen target is. The welcome screen opens the
 * country picker, several screens step back, the Game Pix hub opens its Classics category, and the
 * latest-games details toggles a favourite. Blocks are tested in order and each one returns, so
 * one tap runs at most one of them. Any other target is ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPCountryActivity;
import com.torvavel.ps2games.pspgames.Activity.PSPWelcomeActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayTrendyActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamesWantedActivity;
import com.torvavel.ps2games.pspgames.R;

/**
 * Start, back and favourite taps of several screens; each screen (target) has its own block.
 */
public final class BackPressListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public BackPressListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof PSPWelcomeActivity) {
            PSPWelcomeActivity activity = (PSPWelcomeActivity) target;
            // The welcome screen is not finished, so it stays beneath the country picker.
            activity.startActivity(new Intent(activity, PSPCountryActivity.class));
            return;
        }
        if (target instanceof GamesWantedActivity) {
            ((GamesWantedActivity) target).onBackPressed();
            return;
        }
        // The heart on the latest-games details adds the game to the trendy favourites, or
        // removes it when it is there already.
        if (target instanceof GamePlayTrendyActivity) {
            GamePlayTrendyActivity activity = (GamePlayTrendyActivity) target;
            // isFavourite is read before the database change and flipped only afterwards, so the
            // flag, the icon and the trendy favourites table move together.
            if (activity.isFavourite) {
                // The game's URL is the key that finds the row to remove.
                activity.databaseManager.deleteTrendyGamesFavourite(activity.game.getUrl());
                activity.favoriteImage.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_border_24));
            } else {
                // Stores every field of the game passed here, including categories, wall and
                // description, not just its URL.
                activity.databaseManager.insertTrendyGamesFavouriteTable(activity.game.getName(), activity.game.getUrl(), activity.game.getCategories(),
                        activity.game.getOrientation(), activity.game.getSquare(), activity.game.getWall(), activity.game.getDescription());
                activity.favoriteImage.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            // Because the flag flips after either branch, two taps return to the start: false
            // leads to insert and becomes true, then true leads to delete and becomes false.
            activity.isFavourite = !activity.isFavourite;
            return;
        }
        if (target instanceof GamePlay) {
            ((GamePlay) target).onBackPressed();
            return;
        }
        // The Classics tile on the Game Pix hub lists that category's games.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            activity.startActivity(new Intent(activity, DetailsGamesPixActivity.class).putExtra("title", activity.getString(R.string.pix_classics)));
            return;
        }
    }
}
