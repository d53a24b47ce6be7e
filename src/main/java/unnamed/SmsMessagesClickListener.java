/*
 * On tap, starts ACTION_SENDTO on a bare smsto: URI and fills sms_body with the same
 * share_app_text plus store address message that the main screen's share uses.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;
import com.torvavel.ps2games.pspgames.R;

/**
 * The main menu's SMS tile: opens the messaging app with a message about this app.
 */
public final class SmsMessagesClickListener implements View.OnClickListener {

    public final PSPMainActivity activity;
    public final int kind;

    public SmsMessagesClickListener(PSPMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // An smsto: URI with no number leaves the recipient for the user to choose in the
        // messaging app.
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // sms_body is the extra that messaging apps read as the draft text.
        sms.putExtra("sms_body", activity.getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // No chooser is built here, so the system routes the intent to whichever app handles
        // smsto:.
        activity.startActivity(sms);
    }
}
