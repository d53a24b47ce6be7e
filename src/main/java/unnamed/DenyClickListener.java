/*
 * Reports every dialog button press as a failure by sending a fixed denial message to the
 * callback's onError.
 */
package unnamed;

import android.content.DialogInterface;

public final class DenyClickListener implements DialogInterface.OnClickListener {
    public final OperationCallback callback;

    public DenyClickListener(OperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Which button was pressed (which) is ignored.
        this.callback.onError("Operation denied by user.");
    }
}
