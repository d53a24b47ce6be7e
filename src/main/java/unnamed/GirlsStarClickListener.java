/*
 * Click handler on the girls favourites screen that asks the application object to open its
 * configured game page. It launches the page from the stored favourites activity rather than from
 * the tapped view's context.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.FavouriteGamesGirlsActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * The games icon on the girls favourites: opens the configured game page.
 */
public final class GirlsStarClickListener implements View.OnClickListener {
    public final FavouriteGamesGirlsActivity activity;
    public final int kind;

    public GirlsStarClickListener(FavouriteGamesGirlsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.getInstance().openGame(activity);
    }
}
