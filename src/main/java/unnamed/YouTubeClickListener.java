package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.Activity.games.MWebActivity;

/**
 * Play and preview taps of several screens; each screen (target) and call site (kind) has its own
 * block.
 */
public final class YouTubeClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public YouTubeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof GamePlay) {
            GamePlay activity = (GamePlay) target;
            activity.startActivity(new Intent(activity, MWebActivity.class).putExtra("url", activity.game.getUrl()));
            return;
        }
    }
}
