/*
 * Play handler on the new-games details that starts the web game screen with the game's url and
 * orientation as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GameWebGirlsActivity;

/**
 * Play on the new-games details: opens the game in the web view, in its orientation.
 */
public final class PlayButtonClickListener implements View.OnClickListener {
    public final GamePlayActivity activity;
    public final int kind;

    public PlayButtonClickListener(GamePlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Both values are read from the activity's current game at tap time, so the game shown
        // when tapping is the one launched.
        activity.startActivity(new Intent(activity, GameWebGirlsActivity.class)
                .putExtra("url", activity.game.getUrl())
                .putExtra("orientation", activity.game.getOrientation()));
    }
}
