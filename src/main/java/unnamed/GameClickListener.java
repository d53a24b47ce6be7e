/*
 * Click handler shared by four screens that acts according to the runtime type of target. It can
 * open a game in the web view, open the configured game page, share a game, or open one Game Pix
 * category. Any other target type makes the tap do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.allgames.GamesWebActivity;
import com.torvavel.ps2games.pspgames.Activity.games.ActionGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayWantedActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Star and share taps of several screens; each screen (target) has its own block.
 */
public final class GameClickListener implements View.OnClickListener {

    /**
     * Screen the tap came from; only its runtime type picks the branch.
     */
    public final Object target;
    public final int kind;

    public GameClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Play on the all-games details opens the game in the web view, in its orientation.
        if (target instanceof GamePlayWantedActivity) {
            GamePlayWantedActivity activity = (GamePlayWantedActivity) target;
            // The extras "url" and "orientation" are the keys GamesWebActivity must read, both
            // taken from the details screen's game.
            activity.startActivity(new Intent(activity, GamesWebActivity.class)
                    .putExtra("url", activity.game.getUrl())
                    .putExtra("orientation", activity.game.getOrientation()));
            return;
        }
        // On the action games screen the tap opens the configured game page.
        if (target instanceof ActionGamesActivity) {
            MyApplication.getInstance().openGame((ActionGamesActivity) target);
            return;
        }
        // On the main games details the tap shares its game through ShareClickListener.
        if (target instanceof GamePlay) {
            GamePlay activity = (GamePlay) target;
            ShareClickListener.shareGame(activity, activity.game);
            return;
        }
        // The Sports & Racing tile on the Game Pix hub lists that category's games.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            // The category is passed as its display title under "title", so the list screen picks
            // its category from that string.
            activity.startActivity(new Intent(activity, DetailsGamesPixActivity.class).putExtra("title", activity.getString(R.string.pix_sports_racing)));
            return;
        }
    }
}
