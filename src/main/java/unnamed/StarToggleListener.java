package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Games icon and star taps of several screens; each screen (target) and call site (kind) has its
 * own block.
 */
public final class StarToggleListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public StarToggleListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof PSPGamesActivity) {
            MyApplication.getInstance().openGame((PSPGamesActivity) target);
            return;
        }
    }
}
