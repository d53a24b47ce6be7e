package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.pix.GamePixPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesTrendyActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

public final class OrientationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OrientationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The games icon on the latest-games favourites opens the configured game page.
        if (target instanceof FavouriteGamesTrendyActivity) {
            MyApplication.getInstance().openGame((FavouriteGamesTrendyActivity) target);
            return;
        }
        // The heart on the Game Pix details adds the game to the new-games favourites, or removes
        // it when it is there already.
        if (target instanceof GamePixPlayActivity) {
            GamePixPlayActivity activity = (GamePixPlayActivity) target;
            if (activity.isFavourite) {
                activity.database.deleteNewGamesFavourite(activity.game.getUrl());
                activity.favoriteView.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_border_24));
            } else {
                activity.database.insertNewGamesFavouriteTable(activity.game.getName(), activity.game.getUrl(), activity.game.getCategories(),
                        activity.game.getOrientation(), activity.game.getSquare(), activity.game.getWall(), activity.game.getDescription());
                activity.favoriteView.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_favorite_24));
            }
            activity.isFavourite = !activity.isFavourite;
            return;
        }
    }
}
