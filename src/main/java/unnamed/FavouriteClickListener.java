package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayBoysActivity;

/**
 * Back and heart taps of several screens; each screen (target) and call site (kind) has its own
 * block.
 */
public final class FavouriteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FavouriteClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Back on the boys games details goes back as the back key does.
        if (target instanceof GamePlayBoysActivity) {
            ((GamePlayBoysActivity) target).onBackPressed();
            return;
        }
    }
}
