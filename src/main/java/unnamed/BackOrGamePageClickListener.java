/*
 * Dispatches a tap on the runtime type of target, checking each screen in turn and stopping at the
 * first match. Any other target does nothing.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GameMainActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesWantedActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesActivity;

public final class BackOrGamePageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackOrGamePageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The games icon on the all-games favourites opens the configured game page.
        if (target instanceof FavouriteGamesWantedActivity) {
            // openGame receives the favourites screen itself as the Activity to start from.
            MyApplication.getInstance().openGame((FavouriteGamesWantedActivity) target);
            return;
        }
        // Back on the games of a top-games category.
        if (target instanceof TopGamesActivity) {
            ((TopGamesActivity) target).finish();
            return;
        }
        // Back on the new-games categories.
        if (target instanceof GameMainActivity) {
            ((GameMainActivity) target).finish();
            return;
        }
    }
}
