/*
 * Click listener shared by three screens, dispatched on the runtime type of the target given at
 * construction. The first matching branch acts and returns; any other target is ignored. The
 * all-games details shares its game through ShareClickListener.shareGame. The Pix hub opens
 * DetailsGamesPixActivity titled with the Strategy label. The girls games grid opens its
 * favourites screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesGirlsActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesGirlsActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayWantedActivity;
import com.torvavel.ps2games.pspgames.R;

public final class WantedShareClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public WantedShareClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Share on the all-games details sends the game's name and address.
        if (target instanceof GamePlayWantedActivity) {
            GamePlayWantedActivity activity = (GamePlayWantedActivity) target;
            ShareClickListener.shareGame(activity, activity.game);
            return;
        }
        // The Strategy tile on the Game Pix hub lists that category's games.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            // The category travels only as the localized text of pix_strategy under "title", so
            // the opened screen receives whatever that resource holds.
            activity.startActivity(new Intent(activity, DetailsGamesPixActivity.class).putExtra("title", activity.getString(R.string.pix_strategy)));
            return;
        }
        // The heart on the girls games opens the girls favourites.
        if (target instanceof GamesGirlsActivity) {
            GamesGirlsActivity activity = (GamesGirlsActivity) target;
            activity.startActivity(new Intent(activity, FavouriteGamesGirlsActivity.class));
            return;
        }
    }
}
