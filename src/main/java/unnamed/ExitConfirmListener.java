/*
 * Dialog button handler that closes a game web view screen. It picks the branch from the runtime
 * type of target, so one class serves both MWebActivity and GamePixWebActivity.
 */
package unnamed;

import android.content.DialogInterface;

import com.torvavel.ps2games.pspgames.Activity.games.MWebActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.GamePixWebActivity;

/**
 * "Yes" of the exit dialogs of the game web views; each screen (target) has its own block.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final Object target;
    /**
     * Set by the constructors but never read by onClick; the branch depends only on target's type.
     */
    public final int kind;

    public ExitConfirmListener(Object target) {
        // Defaults kind to 0.
        this(target, 0);
    }

    public ExitConfirmListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A target of any other type, or null, matches neither branch, so the click does nothing
        // and the dialog stays open.
        if (target instanceof MWebActivity) {
            dialog.dismiss();
            ((MWebActivity) target).finish();
            return;
        }
        if (target instanceof GamePixWebActivity) {
            dialog.dismiss();
            ((GamePixWebActivity) target).finish();
            return;
        }
    }
}
