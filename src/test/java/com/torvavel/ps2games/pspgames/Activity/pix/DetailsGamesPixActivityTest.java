/*
 * Checks that the category grid lists only stored new games whose category matches the "title"
 * extra. A tap with an interstitial due shows the ad first and opens GamePixPlayActivity with the
 * tapped game afterwards. The heart must open MyApplication.gameUrl and back must finish the
 * screen. tearDown puts the static counter and the AdManager singleton back, since both outlive
 * the test.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import static com.torvavel.ps2games.pspgames.Activity.pix.PixTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class DetailsGamesPixActivityTest {

    @After
    public void tearDown() {
        MyApplication.interstitialCounter = 1;
        AdManager.instance = null;
    }

    @Test
    public void gridShowsTheCategoryAndATapShowsTheInterstitialThenTheDetails() {
        DatabaseManager database = new DatabaseManager(RuntimeEnvironment.getApplication());
        // Two of the three rows are "Arcade", so the grid shows 2 tiles, with "Snake Run" second
        // in insertion order.
        database.insertNewGamesTable("Brick Breaker", "http://pix.test/brick", "Arcade", "portrait", "", "", "Bricks");
        database.insertNewGamesTable("Kart Rally", "http://pix.test/kart", "Sports & Racing", "landscape", "", "", "Karts");
        database.insertNewGamesTable("Snake Run", "http://pix.test/snake", "Arcade", "portrait", "", "", "Snakes");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsGamesPixActivity.class).putExtra("title", "Arcade");
        DetailsGamesPixActivity activity = Robolectric.buildActivity(DetailsGamesPixActivity.class, intent).setup().get();
        assertEquals("Arcade", activity.titleView.getText().toString());
        assertEquals(2, activity.recyclerView.getChildCount());
        assertEquals("Snake Run", ((TextView) activity.recyclerView.getChildAt(1).findViewById(R.id.itemGameName)).getText().toString());

        // Clearing instance makes getInstance build a new AdManager, so the load starts with no ad
        // left from earlier tests.
        AdManager.instance = null;
        AdManager.getInstance().loadInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle lets the load finish, a non-null adMobInterstitial means an ad is ready
        // for the next tap.
        assertNotNull(AdManager.getInstance().adMobInterstitial);
        MyApplication.interstitialCounter = MyApplication.interstitialFrequency;
        // With the counter at the frequency, the tap shows the ad, so no activity has started yet.
        activity.recyclerView.getChildAt(0).performClick();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // Once shown, the ad is cleared and the counter drops back to 1, and the first tile's game
        // starts with its URL and its "Bricks" description.
        assertNull(AdManager.getInstance().adMobInterstitial);
        assertEquals(1, MyApplication.interstitialCounter);
        Gamezop game = (Gamezop) started(activity, GamePixPlayActivity.class).getSerializableExtra("games");
        assertEquals("http://pix.test/brick", game.getUrl());
        assertEquals("Bricks", game.getDescription());

        activity.starView.performClick();
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
