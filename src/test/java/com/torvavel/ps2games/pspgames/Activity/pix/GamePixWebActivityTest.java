/*
 * Checks that the game web screen loads the "url" extra into its WebView and locks orientation
 * from the "orientation" extra, landscape or portrait. Back must ask for confirmation in an
 * AlertDialog: the negative button dismisses it and keeps the screen, and the positive button
 * finishes it.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GamePixWebActivityTest {

    /**
     * Every screen gets the same URL; only the orientation varies, so the two launches differ in
     * the requested orientation alone.
     */
    private static GamePixWebActivity open(String orientation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamePixWebActivity.class)
                .putExtra("url", "http://pix.test/kart").putExtra("orientation", orientation);
        return Robolectric.buildActivity(GamePixWebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheGameAndBackAsksToConfirm() {
        GamePixWebActivity activity = open("landscape");
        assertEquals("http://pix.test/kart", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, open("portrait").getRequestedOrientation());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The idle lets the dismissal run before the dialog and screen state are checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back shows a new dialog, so the latest one is fetched again before its positive
        // button is clicked.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
