/*
 * Shared tap handler that acts on the runtime type of target, tested in order. The country picker
 * saves its choice and opens the main screen, and the top-games details opens the game. Two
 * favourites screens step back or close, and the boys details toggles a favourite. Each block
 * returns, so one tap runs at most one of them; other targets are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPCountryActivity;
import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayBoysActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.model.CountryModel;

import java.util.ArrayList;
import com.torvavel.ps2games.pspgames.Activity.allgames.GamesPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.GamesWebActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.FavouriteGamesPixActivity;

/**
 * Done and play taps of several screens; each screen (target) has its own block.
 */
public final class DoneClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DoneClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof PSPCountryActivity) {
            PSPCountryActivity activity = (PSPCountryActivity) target;
            // Only the names are saved, in the order of selectedCountries. An empty selection
            // still saves an empty list and moves on to the main screen.
            ArrayList<String> names = new ArrayList<>();
            for (CountryModel country : activity.selectedCountries) {
                names.add(country.getCountryName());
            }
            SelectedCountriesStore.saveSelected(activity, names);
            // The picker is not finished, so it stays below the main screen.
            activity.startActivity(new Intent(activity, PSPMainActivity.class));
            return;
        }
        // Play on the top-games details opens the game in the web view, in its orientation.
        if (target instanceof GamesPlayActivity) {
            GamesPlayActivity activity = (GamesPlayActivity) target;
            // The URL and orientation go as two plain extras, so the web view receives no Gamezop
            // object.
            activity.startActivity(new Intent(activity, GamesWebActivity.class)
                    .putExtra("url", activity.game.getUrl())
                    .putExtra("orientation", activity.game.getOrientation()));
            return;
        }
        if (target instanceof FavouriteGamesPixActivity) {
            ((FavouriteGamesPixActivity) target).onBackPressed();
            return;
        }
        // Back on the new-games favourites.
        if (target instanceof FavouriteGamesActivity) {
            ((FavouriteGamesActivity) target).finish();
            return;
        }
        // The heart on the boys games details adds the game to the boys favourites, or removes it
        // when it is there already.
        if (target instanceof GamePlayBoysActivity) {
            GamePlayBoysActivity activity = (GamePlayBoysActivity) target;
            // isFavourite is checked before the write and flipped after it, which keeps the icon,
            // the flag and the boys favourites table in step.
            if (activity.isFavourite) {
                activity.databaseManager.deleteBoysGamesFavourite(activity.game.getUrl());
                activity.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_border_24));
            } else {
                // Only name, URL, orientation and square are stored. The delete branch finds the
                // row again by URL alone.
                activity.databaseManager.insertBoysGamesFavouriteTable(activity.game.getName(), activity.game.getUrl(),
                        activity.game.getOrientation(), activity.game.getSquare());
                activity.favoriteButton.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            // Flipping after either branch means that two taps restore the starting state.
            activity.isFavourite = !activity.isFavourite;
            return;
        }
    }
}
