package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.allgames.FavouriteGamesActivity;

/**
 * Play and back taps of several screens; each screen (target) and call site (kind) has its own
 * block.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlayClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Back on the top-games favourites.
        if (target instanceof FavouriteGamesActivity) {
            ((FavouriteGamesActivity) target).finish();
            return;
        }
    }
}
