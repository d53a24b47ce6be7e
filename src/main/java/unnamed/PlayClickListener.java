/*
 * One click handler for four screens. An instanceof chain on target picks the action, and the
 * first match runs and returns. Any other target type makes the tap do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.allgames.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.games.FavouriteGamesMainActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayBoysActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GameWebGirlsActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.GamePixPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.GamePixWebActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Play, star and back taps of several screens; each screen (target) has its own block.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public PlayClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Same as the first constructor with the arguments in the other order, so callers may pass
     * them either way.
     */
    public PlayClickListener(int kind, Object target) {
        this(target, kind);
    }

    @Override
    public void onClick(View view) {
        // Back on the top-games favourites.
        if (target instanceof FavouriteGamesActivity) {
            ((FavouriteGamesActivity) target).finish();
            return;
        }
        // The star on the games favourites opens the application's configured game page from that
        // activity.
        if (target instanceof FavouriteGamesMainActivity) {
            MyApplication.getInstance().openGame((FavouriteGamesMainActivity) target);
            return;
        }
        // Play on the Game Pix details opens the game in the web view, in its orientation.
        if (target instanceof GamePixPlayActivity) {
            // Both Play blocks pass url and orientation as extras; only the web activity differs,
            // GamePixWebActivity here and GameWebGirlsActivity for the boys details below.
            GamePixPlayActivity activity = (GamePixPlayActivity) target;
            activity.startActivity(new Intent(activity, GamePixWebActivity.class)
                    .putExtra("url", activity.game.getUrl())
                    .putExtra("orientation", activity.game.getOrientation()));
            return;
        }
        // Play on the boys games details opens the game in the web view, in its orientation.
        if (target instanceof GamePlayBoysActivity) {
            GamePlayBoysActivity activity = (GamePlayBoysActivity) target;
            activity.startActivity(new Intent(activity, GameWebGirlsActivity.class)
                    .putExtra("url", activity.game.getUrl())
                    .putExtra("orientation", activity.game.getOrientation()));
            return;
        }
    }
}
