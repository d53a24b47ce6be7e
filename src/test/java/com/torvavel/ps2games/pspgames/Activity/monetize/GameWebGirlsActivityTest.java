/*
 * Tests GameWebGirlsActivity, which loads its "url" extra in a WebView and locks the screen to its
 * "orientation" extra. The orientation button flips the requested orientation between landscape
 * and portrait and swaps its icon to match. A configuration change to the chosen orientation must
 * keep the same activity instance and the choice. Back asks for confirmation before finishing.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;

import com.torvavel.ps2games.pspgames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameWebGirlsActivityTest {

    /**
     * Opens the screen with a fixed play url and the given orientation word, "landscape" or
     * "portrait".
     */
    private static GameWebGirlsActivity open(String orientation) {
        return Robolectric.buildActivity(GameWebGirlsActivity.class, new Intent()
                .putExtra("url", "http://games.test/play").putExtra("orientation", orientation)).setup().get();
    }

    /**
     * Returns the lock icon the button shows, as a resource id.
     */
    private static int icon(GameWebGirlsActivity activity) {
        return shadowOf(activity.orientationButton.getDrawable()).getCreatedFromResId();
    }

    private static AlertDialog pressBack(GameWebGirlsActivity activity) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void loadsUrlInItsOrientationWhichTheButtonSwitches() {
        GameWebGirlsActivity activity = open("landscape");
        assertEquals("http://games.test/play", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_baseline_screen_lock_landscape_24, icon(activity));

        // Each tap toggles the orientation: landscape to portrait, then back to landscape.
        activity.orientationButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_baseline_screen_lock_portrait_24, icon(activity));
        activity.orientationButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        GameWebGirlsActivity portrait = open("portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.getRequestedOrientation());
        assertEquals(R.drawable.ic_baseline_screen_lock_portrait_24, icon(portrait));
    }

    @Test
    public void turningToTheChosenOrientationKeepsTheGameAndTheChoice() {
        ActivityController<GameWebGirlsActivity> controller = Robolectric.buildActivity(GameWebGirlsActivity.class, new Intent()
                .putExtra("url", "http://games.test/play").putExtra("orientation", "portrait")).setup();
        GameWebGirlsActivity activity = controller.get();
        activity.orientationButton.performClick();

        // Copies the current configuration and changes only its orientation, as a device rotation
        // would.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);

        // configurationChange recreates the activity unless it handles the change itself, so the
        // same instance here means the running game was kept.
        assertSame(activity, controller.get());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void backAsksBeforeClosing() {
        GameWebGirlsActivity activity = open("portrait");

        AlertDialog dialog = pressBack(activity);
        // The negative button keeps the game open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // The positive button finishes the activity once the looper has run.
        pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
