/*
 * Routes one shared click handler by the runtime type of target. Each instanceof block acts on its
 * own screen and then returns, so only the first matching block runs. Most blocks close or step
 * back from the current screen, but the main screen opens the games list instead. A target of any
 * other type makes the tap do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPCountryActivity;
import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.GamesPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayGirlsActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.GamePixPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamesTrendyActivity;

/**
 * Back and start taps of several screens; each screen (target) has its own block.
 */
public final class BackClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof PSPCountryActivity) {
            ((PSPCountryActivity) target).finish();
            return;
        }
        if (target instanceof GamesTrendyActivity) {
            ((GamesTrendyActivity) target).onBackPressed();
            return;
        }
        // Back on the top-games details goes through the screen's back press.
        if (target instanceof GamesPlayActivity) {
            ((GamesPlayActivity) target).onBackPressed();
            return;
        }
        if (target instanceof PSPMainActivity) {
            PSPMainActivity activity = (PSPMainActivity) target;
            // The main screen is not finished here, so it stays beneath PSPGamesActivity.
            activity.startActivity(new Intent(activity, PSPGamesActivity.class));
            return;
        }
        if (target instanceof GamePixPlayActivity) {
            ((GamePixPlayActivity) target).onBackPressed();
            return;
        }
        // Back on the girls games details goes through the screen's back press.
        if (target instanceof GamePlayGirlsActivity) {
            ((GamePlayGirlsActivity) target).onBackPressed();
            return;
        }
    }
}
