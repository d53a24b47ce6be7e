/*
 * Click handler that opens a store search for the publisher named by the app_name string, started
 * from the tapped view's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvavel.ps2games.pspgames.R;

/**
 * Opens the store's list of the publisher's apps.
 */
public final class MoreAppsClickListener implements View.OnClickListener {

    public final int kind;

    public MoreAppsClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // Uri.encode turns spaces into %20; if no app handles market: links, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(context.getString(R.string.app_name)))));
    }
}
