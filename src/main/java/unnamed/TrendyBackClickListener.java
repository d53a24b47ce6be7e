/*
 * Both kinds act the same: the tap calls onBackPressed on the held activity, so that activity's
 * back handling, including any override it has, runs as if the back key had been pressed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Back on the latest-games details (kind 1) and favourites (kind 2).
 */
public final class TrendyBackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TrendyBackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
