/*
 * Click handler for the exit bottom sheet that dismisses the sheet and then ends the app's task.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;

/**
 * The exit sheet's exit button: closes the sheet and the app.
 */
public final class ExitButtonClickListener implements View.OnClickListener {

    public final PSPMainActivity activity;
    public final BottomSheetDialog dialog;

    public ExitButtonClickListener(PSPMainActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed first, then finishAffinity finishes this activity and those below
        // it that share its affinity.
        dialog.dismiss();
        activity.finishAffinity();
    }
}
