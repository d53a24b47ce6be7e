/*
 * Click handler shared by four screens that does a different thing for each, based on the runtime
 * type of target. On the main games details it toggles the game in the main games favourite table
 * and swaps the heart icon. On other screens it closes the screen, opens the Game Pix favourites,
 * or goes back. A target of any other type makes the tap do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.games.FavouriteGamesMainActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayBoysActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.FavouriteGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Favourite and back taps of several screens; each screen (target) has its own block.
 */
public final class FavouriteClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public FavouriteClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The heart on the main games details: the isFavourite flag picks delete or insert, and
        // the flag is then flipped.
        if (target instanceof GamePlay) {
            GamePlay activity = (GamePlay) target;
            if (activity.isFavourite) {
                // Removal is keyed on the URL alone.
                activity.databaseManager.deleteMainGamesFavourite(activity.game.getUrl());
                activity.imgFavorite.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_border_24));
            } else {
                // This table keeps the full record (categories, wall, description, previews and
                // both colours), not just the name, URL, orientation and square that the other
                // favourite tables store.
                Gamezop game = activity.game;
                activity.databaseManager.insertMainGamesFavouriteTable(game.getName(), game.getUrl(), game.getCategories(), game.getSquare(),
                        game.getWall(), game.getDescription(), game.getGamePreviews(), game.getColorMuted(), game.getColorVibrant());
                activity.imgFavorite.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            // Flipped after the write, so an exception from the database leaves it unchanged.
            activity.isFavourite = !activity.isFavourite;
            return;
        }
        // On the main favourites screen the tap just closes that screen.
        if (target instanceof FavouriteGamesMainActivity) {
            ((FavouriteGamesMainActivity) target).finish();
            return;
        }
        // The heart on the Game Pix hub opens its favourites.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            activity.startActivity(new Intent(activity, FavouriteGamesPixActivity.class));
            return;
        }
        // Back on the boys games details goes back as the back key does.
        if (target instanceof GamePlayBoysActivity) {
            ((GamePlayBoysActivity) target).onBackPressed();
            return;
        }
    }
}
