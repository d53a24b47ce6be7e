/*
 * Click handler for the favourites screens that picks its branch from the runtime type of target.
 * Both branches make the same MyApplication.openGame call, passing the activity as its own type.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.FavouriteGamesPixActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Star and games icon taps of the favourites screens; each screen (target) has its own block.
 */
public final class FavouriteStarClickListener implements View.OnClickListener {
    /**
     * Screen the tap came from; a target of any other type, or null, is ignored.
     */
    public final Object target;
    public final int kind;

    public FavouriteStarClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The star on the Game Pix favourites opens the configured game page.
        if (target instanceof FavouriteGamesPixActivity) {
            MyApplication.getInstance().openGame((FavouriteGamesPixActivity) target);
            return;
        }
        // The games icon on the new-games favourites opens the configured game page.
        if (target instanceof FavouriteGamesActivity) {
            MyApplication.getInstance().openGame((FavouriteGamesActivity) target);
            return;
        }
    }
}
