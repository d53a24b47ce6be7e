/*
 * Dialog button handler that only dismisses the dialog it belongs to and leaves the current
 * activity running.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Continue" of the exit dialog: closes the dialog and stays in the game.
 */
public final class ExitCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
