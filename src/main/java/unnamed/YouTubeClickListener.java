package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesDetailsActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Taps of several screens; each screen (target, or the tapped view's screen where no target is
 * given) and call site (kind) has its own block.
 */
public final class YouTubeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public YouTubeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public YouTubeClickListener() {
        this(null, 0);
    }

    @Override
    public final void onClick(View view) {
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
