/*
 * Drives the main favourites screen through its lifecycle against the real database. With nothing
 * stored, the empty panel shows and the list is hidden. A row inserted straight into the main
 * favourites table appears only after a pause and resume, so the screen must reload its list on
 * resume and not only at creation. Tapping that one row must start GamePlay with the same game as
 * a serializable extra, and the back image must finish the activity.
 */
package com.torvavel.ps2games.pspgames.Activity.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouriteGamesMainActivityTest {

    @Test
    public void showsEmptyPanelThenFavouritesOnResume() {
        // setup() runs create, start and resume, so the first assertions see the state after the
        // initial load of an empty table.
        ActivityController<FavouriteGamesMainActivity> controller = Robolectric.buildActivity(FavouriteGamesMainActivity.class).setup();
        FavouriteGamesMainActivity activity = controller.get();
        assertEquals("Favourite Games", activity.txtTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.llFavourite.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());

        new DatabaseManager(RuntimeEnvironment.getApplication()).insertMainGamesFavouriteTable("Cave Quest", "http://games.test/cave", "Adventure", "", "", "", "", "#000000", "#FFFFFF");
        // The inserted row is only picked up by this pause and resume cycle, so the assertions
        // below rely on the reload happening in onResume.
        controller.pause().resume();
        assertEquals(View.GONE, activity.llFavourite.getVisibility());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals("Cave Quest", ((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.itemGameName)).getText().toString());

        // The counter is static and shared by all tests, so it is reset here. At zero, the click
        // starts the next activity at once, which the lines below read without idling the looper.
        MyApplication.interstitialCounter = 0;
        activity.recyclerView.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlay.class.getName(), details.getComponent().getClassName());
        assertEquals("Cave Quest", ((Gamezop) details.getSerializableExtra("games")).getName());

        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
