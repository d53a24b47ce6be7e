package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.wanted.FavouriteGamesTrendyActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamesTrendyActivity;

public final class StarClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StarClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The heart on the latest-games grid opens its favourites.
        if (target instanceof GamesTrendyActivity) {
            GamesTrendyActivity activity = (GamesTrendyActivity) target;
            activity.startActivity(new Intent(activity, FavouriteGamesTrendyActivity.class));
            return;
        }
    }
}
