/*
 * Dismissing the dialog is the only action; the web view and its running game are left as they
 * were.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Continue" in the Game Pix web view's exit dialog: closes the dialog and stays in the game.
 */
public final class ContinueClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ContinueClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
