/*
 * Tests GamesWebActivity, which loads the "url" extra in its WebView and requests the screen
 * orientation named by the "orientation" extra. The orientation button flips between landscape and
 * portrait, and its lock icon changes with it. A configuration change after a manual switch keeps
 * the same instance and the chosen orientation. Back asks for confirmation before finishing.
 * assertOrientation checks the requested orientation and the icon together, so the state and its
 * indicator cannot drift apart unnoticed.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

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
public class GamesWebActivityTest {

    /**
     * Only the orientation varies between tests; the URL is fixed.
     */
    private static GamesWebActivity open(String orientation) {
        return Robolectric.buildActivity(GamesWebActivity.class,
                new Intent().putExtra("url", "http://games.test/play").putExtra("orientation", orientation)).setup().get();
    }

    private static void assertOrientation(GamesWebActivity activity, int requested, int icon) {
        assertEquals(requested, activity.getRequestedOrientation());
        assertEquals(icon, shadowOf(activity.orientationImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loadsTheUrlInItsOrientationAndTheButtonSwitchesIt() {
        GamesWebActivity activity = open("landscape");
        // The WebView's shadow records the last loaded URL, which must equal the extra unchanged.
        assertEquals("http://games.test/play", shadowOf(activity.webView).getLastLoadedUrl());
        assertOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, R.drawable.ic_baseline_screen_lock_landscape_24);

        // Each click toggles: starting at landscape, one click gives portrait and a second gives
        // landscape again.
        activity.orientationImage.performClick();
        assertOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, R.drawable.ic_baseline_screen_lock_portrait_24);
        activity.orientationImage.performClick();
        assertOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, R.drawable.ic_baseline_screen_lock_landscape_24);

        assertOrientation(open("portrait"), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, R.drawable.ic_baseline_screen_lock_portrait_24);
    }

    @Test
    public void turningToTheChosenOrientationKeepsTheGameAndTheChoice() {
        // Starts in portrait; the click switches to landscape before a landscape configuration
        // change is delivered.
        ActivityController<GamesWebActivity> controller = Robolectric.buildActivity(GamesWebActivity.class, new Intent()
                .putExtra("url", "http://games.test/play").putExtra("orientation", "portrait")).setup();
        GamesWebActivity activity = controller.get();
        activity.orientationImage.performClick();

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);

        // Robolectric's configurationChange recreates the activity unless it declares that it
        // handles the change, so getting the same instance back shows it does, and the manual
        // choice survives.
        assertSame(activity, controller.get());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void backAsksBeforeLeaving() {
        GamesWebActivity activity = open("portrait");

        // Back opens a dialog instead of finishing; the negative button dismisses it and the
        // activity stays.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
