package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.allgames.GamesWebActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayWantedActivity;

public final class GameClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GameClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Play on the all-games details opens the game in the web view, in its orientation.
        if (target instanceof GamePlayWantedActivity) {
            GamePlayWantedActivity activity = (GamePlayWantedActivity) target;
            activity.startActivity(new Intent(activity, GamesWebActivity.class)
                    .putExtra("url", activity.game.getUrl())
                    .putExtra("orientation", activity.game.getOrientation()));
            return;
        }
    }
}
