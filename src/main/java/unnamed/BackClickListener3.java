package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.games.ActionGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Back and preview taps of several screens; each screen (target) and call site (kind) has its own
 * block.
 */
public final class BackClickListener3 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public BackClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof ActionGamesActivity) {
            ((ActionGamesActivity) target).finish();
            return;
        }
        if (target instanceof GamePlay) {
            // A game without a preview shows the star animation on this button: it opens the
            // configured game page instead.
            GamePlay activity = (GamePlay) target;
            if (activity.game.getGamePreviews().equalsIgnoreCase("")) {
                MyApplication.getInstance().openGame(activity);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.game.getGamePreviews())));
            }
            return;
        }
    }
}
