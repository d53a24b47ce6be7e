package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.pix.FavouriteGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;

/**
 * Taps of several screens; each screen (target) and call site (kind) has its own block.
 */
public final class FavouriteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FavouriteClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The heart on the Game Pix hub opens its favourites.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            activity.startActivity(new Intent(activity, FavouriteGamesPixActivity.class));
            return;
        }
    }
}
