/*
 * Click listener shared by several screens. Some branches test the target given at construction,
 * others the context of the tapped view. Branches run in order and the first match returns, so a
 * context check placed earlier wins over a later target check. Results are one of three: the game
 * plays in MWebActivity, a screen is opened, or MyApplication.openGame runs with the hosting
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.Activity.games.MWebActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesDetailsActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.GamePixPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Play and preview taps of several screens; each screen (target) has its own block.
 */
public final class YouTubeClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public YouTubeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * With no target, every instanceof test on target fails, so only the two branches that inspect
     * view.getContext() can act.
     */
    public YouTubeClickListener() {
        this(null, -1);
    }

    @Override
    public void onClick(View view) {
        if (target instanceof GamePlay) {
            GamePlay activity = (GamePlay) target;
            // Plays the game in the in-app web screen, handing it the game's URL under "url".
            activity.startActivity(new Intent(activity, MWebActivity.class).putExtra("url", activity.game.getUrl()));
            return;
        }
        // The Junior tile on the Game Pix hub lists that category's games.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            activity.startActivity(new Intent(activity, DetailsGamesPixActivity.class).putExtra("title", activity.getString(R.string.pix_junior)));
            return;
        }
        // The star in the preview's place on the Game Pix details opens the configured game page.
        if (view.getContext() instanceof GamePixPlayActivity) {
            MyApplication.getInstance().openGame((GamePixPlayActivity) view.getContext());
            return;
        }
        // The heart on the best games grid opens the new-games favourites.
        if (target instanceof GamesDetailsActivity) {
            GamesDetailsActivity activity = (GamesDetailsActivity) target;
            activity.startActivity(new Intent(activity, FavouriteGamesActivity.class));
            return;
        }
        // The star in the preview's place on the new-games details opens the configured game page.
        if (view.getContext() instanceof GamePlayActivity) {
            MyApplication.getInstance().openGame((GamePlayActivity) view.getContext());
            return;
        }
    }
}
