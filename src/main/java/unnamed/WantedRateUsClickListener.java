/*
 * Creates a new RateUsClickListener per tap, so this rate button shares the one store-opening
 * implementation.
 */
package unnamed;

import android.view.View;

/**
 * Rate on the all-games details: opens the app's store page, as RateUsClickListener does.
 */
public final class WantedRateUsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        new RateUsClickListener().onClick(view);
    }
}
