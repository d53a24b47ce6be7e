/*
 * Click handler for menu icons: when its target is the games home it opens the navigation drawer
 * from the start edge, and taps for any other target do nothing.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;

/**
 * Menu icon taps; each screen (target) has its own block.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public MenuClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof PSPGamesActivity) {
            ((PSPGamesActivity) target).drawerLayout.openDrawer(Gravity.START);
            return;
        }
    }
}
