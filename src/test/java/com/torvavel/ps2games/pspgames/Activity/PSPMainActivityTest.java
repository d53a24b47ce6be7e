/*
 * Robolectric tests for the PSP main menu. launch() clears the UpdateManager singleton, builds the
 * activity and idles the main looper so posted callbacks run before assertions. One test taps
 * every tile and reads the intent each one started. Two tests cover back navigation with and
 * without the exit bottom sheet. That choice depends on the static MyApplication.showExitDialog,
 * which reset() restores to "Yes" so later tests start from the default.
 */
package com.torvavel.ps2games.pspgames.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.inappupdater.UpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PSPMainActivityTest {

    @After
    public void reset() {
        MyApplication.showExitDialog = "Yes";
    }

    private static PSPMainActivity launch() {
        // The static instance is cleared so the activity creates its own manager; a leftover one
        // would carry an earlier test's state.
        UpdateManager.instance = null;
        PSPMainActivity activity = Robolectric.buildActivity(PSPMainActivity.class).setup().get();
        // Play Core callbacks are posted to the main looper; idling delivers them before any
        // assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent tap(PSPMainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesOpenWhatTheyNameAndTheUpdateCheckFindsNone() {
        // With immediateUpdate set to "No", the manager must end up in mode 0.
        MyApplication.immediateUpdate = "No";
        PSPMainActivity activity = launch();
        assertEquals(0, UpdateManager.instance.mode);
        // An empty queue shows the check's listeners were delivered, and with no update available
        // no activity is started and the menu stays open.
        assertTrue(UpdateManager.instance.appUpdateInfoTask.listenerQueue.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        assertEquals(PSPGamesActivity.class.getName(), tap(activity, R.id.llStart).getComponent().getClassName());
        Intent rate = tap(activity, R.id.llRateUs);
        // Rate opens this package's store page through the market scheme.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        assertTrue(tap(activity, R.id.imgMore).getDataString().startsWith("market://search?q=pub:"));
        Intent share = tap(activity, R.id.llShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The SMS tile opens an empty smsto: address; Quiz and the two games controls open their
        // configured URLs.
        assertEquals("smsto:", tap(activity, R.id.llSMSMessages).getDataString());
        assertEquals(MyApplication.quizUrl, tap(activity, R.id.llQuiz).getDataString());
        assertEquals(MyApplication.gameUrl, tap(activity, R.id.llGames).getDataString());
        assertEquals(MyApplication.gameUrl, tap(activity, R.id.imgGames).getDataString());
    }

    @Test
    public void backShowsTheExitSheetWhoseExitButtonClosesTheApp() {
        MyApplication.showExitDialog = "Yes";
        PSPMainActivity activity = launch();
        // With the sheet enabled, back only shows it; the activity keeps running until btnExit is
        // tapped.
        activity.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        assertFalse(activity.isFinishing());

        sheet.findViewById(R.id.btnExit).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheAppWithoutTheExitSheet() {
        MyApplication.showExitDialog = "No";
        PSPMainActivity activity = launch();
        // With "No", back finishes the activity at once and no dialog is ever created.
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
