/*
 * Tests TopGamesCategoryActivity's cache rule. Categories live in a table, and the date of the
 * last fetch is kept as "OldDateGamesCategory" in the "MyPref" preferences. With
 * MyApplication.refreshDays set to 3, a table dated 3 days ago is shown as is, while one dated 4
 * days ago is fetched again. An empty table is always fetched. A stale table with no network is
 * shown with a toast, and a failed call or an error answer keeps the stored rows and date.
 * launchWithStoredCategory seeds one row with id 9 and a date before building the activity.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.await;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.daysAgo;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.game;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.storeMainGames;
import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;


@RunWith(RobolectricTestRunner.class)
public class TopGamesCategoryActivityTest {
    @Rule
    public final GamesTestSupport.Backend backend = new GamesTestSupport.Backend();

    @Before
    public void setUp() {
        // Sets the boundary the tests below rely on: daysAgo(3) counts as fresh and daysAgo(4) as
        // stale, so a refetch needs an age above refreshDays.
        MyApplication.refreshDays = 3;
    }

    /**
     * The row and the date are written before buildActivity because the activity reads both during
     * setup.
     */
    private static TopGamesCategoryActivity launchWithStoredCategory(String date) {
        new DatabaseManager(RuntimeEnvironment.getApplication()).insertGamesCategoryTable(9, "Stored", "http://icons.test/stored.png");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("OldDateGamesCategory", date).apply();
        return Robolectric.buildActivity(TopGamesCategoryActivity.class).setup().get();
    }

    private static String title(TopGamesCategoryActivity activity, int index) {
        return ((TextView) activity.recyclerView.getChildAt(index).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void emptyTableIsFilledFromBackendAndShown() throws Exception {
        TopGamesCategoryActivity activity = Robolectric.buildActivity(TopGamesCategoryActivity.class).setup().get();

        // The fetch is asynchronous; the test waits until at least one category is laid out.
        await(() -> activity.recyclerView.getChildCount() > 0);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals("Action", title(activity, 0));
        // Index 2 being "Rider's Track" checks both the server's order and that the apostrophe
        // survives storage.
        assertEquals("Rider's Track", title(activity, 2));
        assertEquals(activity.databaseManager.fetchGamesCategoryTable().getCount(), activity.recyclerView.getChildCount());
        Cursor cursor = activity.databaseManager.fetchGamesCategoryTable();
        cursor.moveToFirst();
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("Id")));
        // The first stored row has Id 1, and its icon URL is kept under the server's address.
        assertEquals(backend.server.address + "/images/catIcon/action.png", cursor.getString(cursor.getColumnIndex("Cat_img")));
        cursor.close();
        // A successful fetch resets the stored date to today.
        assertEquals(daysAgo(0), activity.preferences.getString("OldDateGamesCategory", ""));
    }

    @Test
    public void staleTableIsReplacedFromBackend() throws Exception {
        TopGamesCategoryActivity activity = launchWithStoredCategory(daysAgo(4));

        // More than one child means the fetched list replaced the single seeded row, and exactly
        // one API request was made.
        await(() -> activity.recyclerView.getChildCount() > 1);
        assertEquals("Action", title(activity, 0));
        assertEquals(activity.databaseManager.fetchGamesCategoryTable().getCount(), activity.recyclerView.getChildCount());
        assertEquals(1, backend.server.apiRequests());
    }

    @Test
    public void staleTableIsShownOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stale table is shown as stored, a toast is raised and no
        // request is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        TopGamesCategoryActivity activity = launchWithStoredCategory(daysAgo(4));

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("Stored", title(activity, 0));
        assertEquals(0, backend.server.apiRequests());
    }

    @Test
    public void freshTableIsShownWithoutRequestAndATapOpensItsGames() {
        // Exactly 3 days old is still within refreshDays, so nothing is fetched.
        TopGamesCategoryActivity activity = launchWithStoredCategory(daysAgo(3));

        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals("Stored", title(activity, 0));
        assertEquals(0, backend.server.apiRequests());

        // A tap passes the category's id and name as the "id" and "name" extras to
        // TopGamesActivity, the same extras TopGamesActivityTest's launch helper supplies.
        activity.recyclerView.getChildAt(0).performClick();
        Intent games = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopGamesActivity.class.getName(), games.getComponent().getClassName());
        assertEquals(9, games.getIntExtra("id", 0));
        assertEquals("Stored", games.getStringExtra("name"));
    }

    @Test
    public void failedCallShowsToast() throws Exception {
        backend.server.stop();

        TopGamesCategoryActivity activity = Robolectric.buildActivity(TopGamesCategoryActivity.class).setup().get();

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        // A failed fetch stores nothing, so the empty table stays empty.
        assertEquals(0, activity.databaseManager.fetchGamesCategoryTable().getCount());
    }

    @Test
    public void errorAnswerKeepsStoredCategoriesAndDate() throws Exception {
        // Pointing baseUrl at the server's /static path makes the call get an error answer;
        // ApiClient.instance is cleared so that a new client is made after the change.
        MyApplication.baseUrl = backend.server.address + "/static";
        ApiClient.instance = null;

        TopGamesCategoryActivity activity = launchWithStoredCategory(daysAgo(4));

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1, activity.databaseManager.fetchGamesCategoryTable().getCount());
        // The error leaves both the seeded row and the 4-day-old date in place, so the next launch
        // will try again.
        assertEquals(daysAgo(4), activity.preferences.getString("OldDateGamesCategory", ""));
    }

    @Test
    public void heartOpensFavouritesAndBackCloses() {
        TopGamesCategoryActivity activity = launchWithStoredCategory(daysAgo(0));

        // Here the star opens FavouriteGamesActivity instead of an external URL.
        activity.starAnimation.performClick();
        assertEquals(FavouriteGamesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerOfGamesHomeOpensTopGames() {
        // Stored main games with today's date under "OldDateMainGames" give the home screen data
        // to show before its drawer is used.
        storeMainGames(game("Old Game", "Action"));
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("OldDateMainGames", daysAgo(0)).apply();
        PSPGamesActivity home = Robolectric.buildActivity(PSPGamesActivity.class).setup().get();

        // The nav item is looked up inside the navigation view and clicked directly, without
        // opening the drawer.
        home.findViewById(R.id.navigationView).findViewById(R.id.navTopGames).performClick();

        assertEquals(TopGamesCategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
