/*
 * Delegates each tap to a new RateUsClickListener built with kind 0, so the store page opens from
 * the clicked view's context.
 */
package unnamed;

import android.view.View;

/**
 * Rate on the top-games details: opens the app's store page, as RateUsClickListener does.
 */
public final class RateClickListener implements View.OnClickListener {
    public final int kind;

    public RateClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new RateUsClickListener().onClick(view);
    }
}
