/*
 * Checks the new-games favourites screen. An empty table shows the empty panel and hides the list.
 * After a row is inserted, pause and resume reload the screen so the list appears, and a tap
 * starts GamePixPlayActivity with that game. The heart opens MyApplication.gameUrl and back
 * finishes the screen. resetCounter runs before and after, keeping the static interstitialCounter
 * at 1 so state left by other tests cannot change what the tap starts.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import static com.torvavel.ps2games.pspgames.Activity.pix.PixTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouriteGamesPixActivityTest {

    @Before
    @After
    public void resetCounter() {
        MyApplication.interstitialCounter = 1;
    }

    @Test
    public void emptyPanelThenTheListAndATapOpensTheGame() {
        ActivityController<FavouriteGamesPixActivity> controller = Robolectric.buildActivity(FavouriteGamesPixActivity.class).setup();
        FavouriteGamesPixActivity activity = controller.get();
        assertEquals("Favourite Games", activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());

        new DatabaseManager(RuntimeEnvironment.getApplication())
                .insertNewGamesFavouriteTable("Kart Rally", "http://pix.test/kart", "Sports & Racing", "landscape", "", "", "Karts");
        // The screen loads its list again on resume, so pause().resume() picks up the row inserted
        // after setup.
        controller.pause().resume();
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(1, activity.recyclerView.getChildCount());
        // No idle comes before started, so the game screen must be started in the click itself.
        activity.recyclerView.getChildAt(0).performClick();
        Gamezop game = (Gamezop) started(activity, GamePixPlayActivity.class).getSerializableExtra("games");
        assertEquals("http://pix.test/kart", game.getUrl());

        activity.starView.performClick();
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
