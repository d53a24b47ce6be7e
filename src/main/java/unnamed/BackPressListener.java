package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPCountryActivity;
import com.torvavel.ps2games.pspgames.Activity.PSPWelcomeActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;

/**
 * Start, back and favourite taps of several screens; each screen (target) and call site (kind)
 * has its own block.
 */
public final class BackPressListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public BackPressListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof PSPWelcomeActivity) {
            PSPWelcomeActivity activity = (PSPWelcomeActivity) target;
            activity.startActivity(new Intent(activity, PSPCountryActivity.class));
            return;
        }
        if (target instanceof GamePlay) {
            ((GamePlay) target).onBackPressed();
            return;
        }
    }
}
