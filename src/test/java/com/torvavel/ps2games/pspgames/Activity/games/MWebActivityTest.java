/*
 * Checks that MWebActivity loads its "url" extra into the WebView. It also checks that back asks
 * for confirmation through an AlertDialog instead of closing at once: the negative button
 * dismisses the dialog and keeps the activity, and the positive button finishes it.
 */
package com.torvavel.ps2games.pspgames.Activity.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MWebActivityTest {

    /**
     * Back raises a dialog; the helper takes the newest one from the shadow and fails unless it is
     * on screen.
     */
    private static AlertDialog pressBack(MWebActivity activity) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void loadsUrlAndBackAsksBeforeClosing() {
        MWebActivity activity = Robolectric.buildActivity(MWebActivity.class, new Intent().putExtra("url", "http://games.test/play")).setup().get();
        assertEquals("http://games.test/play", shadowOf(activity.webView).getLastLoadedUrl());

        AlertDialog dialog = pressBack(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal posted by the button click before the dialog's visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back must raise a new dialog, because the first one was dismissed.
        dialog = pressBack(activity);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
