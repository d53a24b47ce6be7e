/*
 * Builds a fresh RateUsClickListener on every tap and passes the same view through to it.
 */
package unnamed;

import android.view.View;

/**
 * Rate on the boys games details: opens the app's store page, as RateUsClickListener does.
 */
public final class BoysRateUsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        new RateUsClickListener().onClick(view);
    }
}
