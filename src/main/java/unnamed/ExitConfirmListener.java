package unnamed;

import android.content.DialogInterface;

import com.torvavel.ps2games.pspgames.Activity.pix.GamePixWebActivity;

/**
 * "Yes" in the exit dialogs of the game web views; each screen (target) has its own block.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ExitConfirmListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (target instanceof GamePixWebActivity) {
            ((GamePixWebActivity) target).finish();
            return;
        }
    }
}
