/*
 * Click handler for the bottom sheet row that keeps the app open: it only dismisses the sheet.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;

/**
 * The exit sheet's stay row: closes the sheet and leaves the app open.
 */
public final class ExitLayoutClickListener implements View.OnClickListener {

    public final PSPMainActivity activity;
    public final BottomSheetDialog dialog;

    public ExitLayoutClickListener(PSPMainActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Unlike ExitButtonClickListener, the activity is not finished here.
        dialog.dismiss();
    }
}
