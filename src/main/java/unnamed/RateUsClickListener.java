/*
 * Builds a market details URI from the running app's package name and starts a VIEW intent with it
 * from the clicked view's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate taps of several screens: kind 0, the one every screen uses, opens the app's store page.
 */
public final class RateUsClickListener implements View.OnClickListener {

    public final int kind;

    public RateUsClickListener() {
        // The no-argument form stores kind 0, the branch that opens the store.
        this(0);
    }

    public RateUsClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Context context = view.getContext();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            return;
        }
    }
}
