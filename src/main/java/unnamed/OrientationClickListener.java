package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesTrendyActivity;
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
    }
}
