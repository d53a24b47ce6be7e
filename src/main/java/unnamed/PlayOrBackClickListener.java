/*
 * Click handler for three screens, picked by the type of target: Play on the latest-games details,
 * back on the top-games categories and back on the Game Pix home. Other target types do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.allgames.GamesWebActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayTrendyActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesCategoryActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;

public final class PlayOrBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PlayOrBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Play on the latest-games details opens the game in the web view, in its orientation.
        if (target instanceof GamePlayTrendyActivity) {
            // The url and orientation come from the activity's current game at tap time.
            GamePlayTrendyActivity activity = (GamePlayTrendyActivity) target;
            activity.startActivity(new Intent(activity, GamesWebActivity.class)
                    .putExtra("url", activity.game.getUrl())
                    .putExtra("orientation", activity.game.getOrientation()));
            return;
        }
        // Back on the top-games categories.
        if (target instanceof TopGamesCategoryActivity) {
            ((TopGamesCategoryActivity) target).finish();
            return;
        }
        if (target instanceof MainGamesPixActivity) {
            ((MainGamesPixActivity) target).onBackPressed();
            return;
        }
    }
}
