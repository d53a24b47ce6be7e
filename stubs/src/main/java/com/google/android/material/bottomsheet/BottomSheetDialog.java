// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog: a dialog at the bottom of the window whose content sits in a sheet frame.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setContentView(View view) {
        // There is no dragging or swipe-to-dismiss here, unlike the real sheet.
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.addView(view);
        super.setContentView(sheet);
    }
}
