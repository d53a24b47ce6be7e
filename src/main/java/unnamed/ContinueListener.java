/*
 * Behaves like ContinueClickListener but carries no kind field; only the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Continue" in the top-games web view's exit dialog: closes the dialog and stays in the game.
 */
public final class ContinueListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
