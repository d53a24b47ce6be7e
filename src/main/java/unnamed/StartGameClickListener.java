/*
 * On tap, reads the current game from the activity and starts GameWebGirlsActivity with its
 * address in the url extra and its orientation in the orientation extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayGirlsActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GameWebGirlsActivity;

/**
 * Play on the girls games details: opens the game in the web view, in its orientation.
 */
public final class StartGameClickListener implements View.OnClickListener {
    public final GamePlayGirlsActivity activity;
    public final int kind;

    public StartGameClickListener(GamePlayGirlsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Both values come from activity.game at tap time, so the game the screen holds then is
        // launched; a null game throws before any activity starts.
        activity.startActivity(new Intent(activity, GameWebGirlsActivity.class)
                .putExtra("url", activity.game.getUrl())
                .putExtra("orientation", activity.game.getOrientation()));
    }
}
