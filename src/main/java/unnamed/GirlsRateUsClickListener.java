/*
 * Rate button handler that passes each tap to a new RateUsClickListener, so both buttons open the
 * same store page.
 */
package unnamed;

import android.view.View;

/**
 * Rate on the girls games details: opens the app's store page, as RateUsClickListener does.
 */
public final class GirlsRateUsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        new RateUsClickListener().onClick(view);
    }
}
