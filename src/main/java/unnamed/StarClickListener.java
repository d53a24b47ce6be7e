package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GameMainActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesTrendyActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamesTrendyActivity;
import android.app.Activity;
import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Picks an action from the runtime type of target, checked in order, each block ending in return.
 * Two screen types open a favourites list, while two others and the null target hand an activity
 * to MyApplication's openGame. The constructors differ only in what they store: no arguments gives
 * a null target and kind 0, a target alone gives kind -1.
 */
public final class StarClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StarClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public StarClickListener() {
        this(null, 0);
    }

    public StarClickListener(Object target) {
        this(target, -1);
    }

    @Override
    public final void onClick(View view) {
        // The heart on the latest-games grid opens its favourites.
        if (target instanceof GamesTrendyActivity) {
            GamesTrendyActivity activity = (GamesTrendyActivity) target;
            activity.startActivity(new Intent(activity, FavouriteGamesTrendyActivity.class));
            return;
        }
        // The games icon on the games of a top-games category opens the configured game page.
        if (target instanceof TopGamesActivity) {
            // The activity itself is passed to openGame, so the game page is opened from that
            // screen.
            MyApplication.getInstance().openGame((TopGamesActivity) target);
            return;
        }
        // The star in the preview's place on the top-games details, set without a target, opens
        // the configured game page.
        if (target == null) {
            // Precondition: the view's context must be an Activity, or the cast throws
            // ClassCastException; because instanceof is already false for null, where this block
            // sits among the type tests does not change which taps reach it.
            MyApplication.getInstance().openGame((Activity) view.getContext());
            return;
        }
        // The star on the Game Pix category grid opens the configured game page.
        if (target instanceof DetailsGamesPixActivity) {
            MyApplication.getInstance().openGame((DetailsGamesPixActivity) target);
            return;
        }
        // The heart on the new-games categories opens the new-games favourites.
        if (target instanceof GameMainActivity) {
            GameMainActivity activity = (GameMainActivity) target;
            // This opens the monetize package's FavouriteGamesActivity, a different class from the
            // allgames one StarToggleListener opens under the same simple name.
            activity.startActivity(new Intent(activity, FavouriteGamesActivity.class));
            return;
        }
    }
}
