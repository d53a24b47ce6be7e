/*
 * On click, resolves the privacy_url string resource through the clicked view's context and starts
 * a VIEW intent on it, so the system picks an app to show the page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvavel.ps2games.pspgames.R;

/**
 * Opens the privacy policy page in a browser.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final int kind;

    public PrivacyPolicyClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The view's own context starts the intent, so the listener needs no activity reference of
        // its own.
        Context context = view.getContext();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_url))));
    }
}
