/*
 * Covers GameMainActivity, the new-games category list, against the StubServer of the Backend
 * rule. With an empty category table, the screen fetches categories, stores them and shows them
 * with the first one selected. With a filled table, it shows the stored rows and makes no request.
 * Other tests cover no network, a failed call, the star opening favourites, and reaching the
 * screen from the PSPGamesActivity drawer. Volley answers arrive on the main looper, so the
 * network tests wait with GamesTestSupport.await instead of asserting straight after setup.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.await;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.daysAgo;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.game;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.storeMainGames;
import static com.torvavel.ps2games.pspgames.Activity.monetize.MonetizeTestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport;
import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    /**
     * Each test gets its own server and a reset ApiClient, so request counts start at zero.
     */
    @Rule
    public final GamesTestSupport.Backend backend = new GamesTestSupport.Backend();

    /**
     * Reads the title text of the row at the given position in the list.
     */
    private static String title(GameMainActivity activity, int index) {
        return ((TextView) activity.recyclerView.getChildAt(index).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void emptyTableIsFilledFromBackendAndShownWithTheFirstMarked() throws Exception {
        GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();

        // The server's answer gives nine categories; await drives the looper until all nine rows
        // are laid out.
        await(() -> activity.recyclerView.getChildCount() == 9);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals("Action", title(activity, 0));
        assertTrue(activity.categories.get(0).isSelected());
        assertFalse(activity.categories.get(1).isSelected());
        Cursor cursor = activity.databaseManager.fetchGamesCookingCategoryTable();
        assertEquals(9, cursor.getCount());
        cursor.moveToLast();
        // The last stored row has Id 9, and its image link starts with the server address followed
        // by the icon path.
        assertEquals(9, cursor.getInt(cursor.getColumnIndex("Id")));
        assertEquals(backend.server.address + "/images/catIcon/girls.png", cursor.getString(cursor.getColumnIndex("Cat_img")));
        cursor.close();
    }

    @Test
    public void filledTableIsShownWithoutRequestAndEachCategoryOpensItsList() {
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        // Ids 4, 8, 9 and 10 are stored; below, rows 8 and 9 open the boys and girls screens,
        // while 4 and 10 open GamesDetailsActivity.
        databaseManager.insertGamesCookingCategoryTable(4, "Sports", "");
        databaseManager.insertGamesCookingCategoryTable(8, "Boys Games", "");
        databaseManager.insertGamesCookingCategoryTable(9, "Girls Games", "");
        databaseManager.insertGamesCookingCategoryTable(10, "Cowboys Corral", "");
        GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();

        assertEquals(4, activity.recyclerView.getChildCount());
        // The rows come from the table, so the server must see no API request at all.
        assertEquals(0, backend.server.apiRequests());

        activity.recyclerView.getChildAt(0).performClick();
        Intent best = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesDetailsActivity.class.getName(), best.getComponent().getClassName());
        assertEquals(4, best.getIntExtra("category", 0));
        assertEquals("Sports", best.getStringExtra("title"));
        activity.recyclerView.getChildAt(1).performClick();
        assertEquals(GamesBoysActivity.class.getName(), opened(activity));
        activity.recyclerView.getChildAt(2).performClick();
        assertEquals(GamesGirlsActivity.class.getName(), opened(activity));
        activity.recyclerView.getChildAt(3).performClick();
        assertEquals(GamesDetailsActivity.class.getName(), opened(activity));
    }

    @Test
    public void noNetworkShowsToastWithoutRequest() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen report no connection before any request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals(0, backend.server.apiRequests());
    }

    @Test
    public void failedCallShowsToastAndHidesProgress() throws Exception {
        // Stopping the server makes the request fail; the screen must then show the same toast and
        // store nothing.
        backend.server.stop();

        GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals(0, activity.databaseManager.fetchGamesCookingCategoryTable().getCount());
    }

    @Test
    public void heartOpensFavouritesAndBackCloses() {
        // A stored row lets the screen open without requesting categories, as the filled-table
        // test shows.
        new DatabaseManager(RuntimeEnvironment.getApplication()).insertGamesCookingCategoryTable(4, "Sports", "");
        GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();

        activity.starView.performClick();
        assertEquals(FavouriteGamesActivity.class.getName(), opened(activity));
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerOfGamesHomeOpensNewGames() {
        storeMainGames(game("Old Game", "Action"));
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("OldDateMainGames", daysAgo(0)).apply();
        PSPGamesActivity home = Robolectric.buildActivity(PSPGamesActivity.class).setup().get();

        // The menu item is looked up inside the navigation view and clicked directly.
        home.findViewById(R.id.navigationView).findViewById(R.id.navNewGamesCategories).performClick();

        assertEquals(GameMainActivity.class.getName(), opened(home));
    }
}
