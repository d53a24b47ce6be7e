package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.games.FavouriteGamesMainActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Play, star and back taps of several screens; each screen (target) and call site (kind) has its
 * own block.
 */
public final class PlayClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public PlayClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof FavouriteGamesMainActivity) {
            MyApplication.getInstance().openGame((FavouriteGamesMainActivity) target);
            return;
        }
    }
}
