/*
 * Runs one scenario, checkFavourites, against two favourites screens, each with its own callback
 * that writes a Gamezop to its favourites table through DatabaseManager. The scenario starts empty
 * and stores a game. It resumes to reload, readies an interstitial, and checks that the tap opens
 * the given game screen only after the ad. It ends with the heart and back icons.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.game;
import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.interstitialDue;
import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * The all-games and latest-games favourites: the empty panel or the list, a tap opening the game.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteGamesWantedTrendyTest {

    /**
     * type is the favourites screen, details the screen a tap must open, and store the table
     * write; llFavourite is the panel shown while the table is empty.
     */
    private static void checkFavourites(Class<? extends Activity> type, Class<? extends Activity> details, Consumer<Gamezop> store) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        Activity activity = controller.get();
        ViewGroup grid = activity.findViewById(R.id.recyclerview_action);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFavourite).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        store.accept(game("Road Racer", "landscape"));
        // The screen reloads on resume, so the stored game appears, and names reads tile names in
        // order.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.llFavourite).getVisibility());
        assertEquals(Arrays.asList("Road Racer"), names(grid));

        interstitialDue(activity);
        grid.getChildAt(0).performClick();
        // The ad is shown first, so the game start is held until the main looper runs.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(details.getName(), opened.getComponent().getClassName());
        // The orientation written by store must come back on the Gamezop passed to the game
        // screen.
        assertEquals("landscape", ((Gamezop) opened.getSerializableExtra("games")).getOrientation());

        activity.findViewById(R.id.imgStar).performClick();
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allGamesFavourites() {
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        // The all-games table gets empty strings for the third and sixth arguments instead of game
        // fields.
        checkFavourites(FavouriteGamesWantedActivity.class, GamePlayWantedActivity.class, game -> databaseManager.insertAllGamesFavouriteTable(
                game.getName(), game.getUrl(), "", game.getOrientation(), game.getSquare(), "", game.getDescription()));
    }

    @Test
    public void latestGamesFavourites() {
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        // The latest-games table gets all seven fields of the game.
        checkFavourites(FavouriteGamesTrendyActivity.class, GamePlayTrendyActivity.class, game -> databaseManager.insertTrendyGamesFavouriteTable(
                game.getName(), game.getUrl(), game.getCategories(), game.getOrientation(), game.getSquare(), game.getWall(), game.getDescription()));
    }
}
