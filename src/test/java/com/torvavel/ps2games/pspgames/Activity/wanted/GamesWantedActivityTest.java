/*
 * Checks the all-games list screen, GamesWantedActivity, in the same way as the latest-games
 * tests. A StubServer is reached through MyApplication.PROXY_PROPERTY, and the date stored under
 * OldDateAllGames together with MyApplication.cacheRefreshDays decides between the stored table
 * and a download. Unlike the latest-games list, a downloaded game's orientation is derived from
 * its size, so the first test reads every stored row back. Further tests cover an empty date,
 * stale and fresh tables, a failed request, no network, the interstitial before the details
 * screen, the heart and back controls, and the drawer entries on PSPGamesActivity that open both
 * lists.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.await;
import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.daysAgo;
import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.game;
import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.interstitialDue;
import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.names;
import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GamesWantedActivityTest {
    /**
     * A new server per test keeps request counts starting at zero.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(MyApplication.PROXY_PROPERTY, server.address);
        // 3 days is the boundary tested below: a table 3 days old is fresh, and one 4 days old is
        // stale.
        MyApplication.cacheRefreshDays = 3;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(MyApplication.PROXY_PROPERTY);
    }

    /**
     * Adds one Old Game row to the all-games table without clearing it, stores the given date,
     * then builds the activity. Because it adds to whatever the table already holds, repeated
     * launches in one test stack their rows.
     */
    private static GamesWantedActivity launchWithStoredGames(String date) {
        Gamezop game = game("Old Game", "portrait");
        new DatabaseManager(RuntimeEnvironment.getApplication()).insertAllGamesTable(game.getName(), game.getUrl(), "", game.getOrientation(), game.getSquare(), "", game.getDescription());
        preferences().edit().putString("OldDateAllGames", date).apply();
        return Robolectric.buildActivity(GamesWantedActivity.class).setup().get();
    }

    @Test
    public void emptyTableIsDownloadedAndStoredWithOrientationFromSize() throws Exception {
        GamesWantedActivity activity = Robolectric.buildActivity(GamesWantedActivity.class).setup().get();

        // The all-games answer holds four games, so once four children exist the download has been
        // parsed and bound.
        await(() -> activity.recyclerView.getChildCount() == 4);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals(Arrays.asList("Road Racer", "Tom's Tower Stack", "Square Match", "Space Drift"), names(activity.recyclerView));
        assertEquals(daysAgo(0), preferences().getString("OldDateAllGames", ""));
        List<String> orientations = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        Cursor cursor = activity.databaseManager.fetchAllGamesTable();
        // Rows are read in cursor order and compared with the on-screen order, so the table must
        // keep the order of the answer.
        while (cursor.moveToNext()) {
            orientations.add(cursor.getString(cursor.getColumnIndex("orientation")));
            titles.add(cursor.getString(cursor.getColumnIndex("title")));
        }
        cursor.close();
        // The sizes in the next comment give the rule: wider than tall means landscape, a square
        // counts as portrait, and a missing width falls back to landscape.
        assertEquals(names(activity.recyclerView), titles);
        // 800x600, 480x800, 600x600 and no width.
        assertEquals(Arrays.asList("landscape", "portrait", "portrait", "landscape"), orientations);
    }

    @Test
    public void undatedOrStaleTableIsReplaced() throws Exception {
        // An empty stored date counts as no date, so the list is downloaded even though a row is
        // present.
        GamesWantedActivity undated = launchWithStoredGames("");
        await(() -> undated.recyclerView.getChildCount() == 4);

        // This launch adds Old Game on top of the four downloaded rows. The count of 4 below
        // proves that a stale download replaces the whole table instead of appending.
        GamesWantedActivity stale = launchWithStoredGames(daysAgo(4));
        await(() -> stale.recyclerView.getChildCount() == 4);
        // One request per launch: the undated one and the stale one.
        assertEquals(2, server.requests());
        assertEquals(4, stale.databaseManager.fetchAllGamesTable().getCount());
    }

    @Test
    public void tableRefreshDaysOldIsShownWithoutRequest() {
        // Three days old equals cacheRefreshDays, so the stored row is shown as it is and no
        // request is made.
        GamesWantedActivity activity = launchWithStoredGames(daysAgo(3));

        assertEquals(Arrays.asList("Old Game"), names(activity.recyclerView));
        assertEquals(0, server.requests());
    }

    @Test
    public void failedRequestHidesProgress() throws Exception {
        // With the server down the request fails, but progress must still be hidden and the list
        // left empty.
        server.stop();

        GamesWantedActivity activity = Robolectric.buildActivity(GamesWantedActivity.class).setup().get();

        await(() -> activity.progressLayout.getVisibility() == View.GONE);
        assertEquals(0, activity.recyclerView.getChildCount());
    }

    @Test
    public void noNetworkShowsToastWithoutRequest() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen shows the toast and sends nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(GamesWantedActivity.class).setup();

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests());
    }

    @Test
    public void gameTapShowsInterstitialThenOpensDetails() {
        GamesWantedActivity activity = launchWithStoredGames(daysAgo(0));
        // The counter is set so that this tap is due an interstitial, which is already loaded.
        interstitialDue(activity);

        activity.recyclerView.getChildAt(0).performClick();
        // The details Intent waits for the interstitial's dismissal on the main looper, so none
        // has started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Idling lets the loaded ad's dismissal and the navigation that follows it run.
        shadowOf(Looper.getMainLooper()).idle();

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlayWantedActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Old Game", ((Gamezop) details.getSerializableExtra("games")).getName());
    }

    @Test
    public void heartOpensFavouritesAndBackLeaves() {
        GamesWantedActivity activity = launchWithStoredGames(daysAgo(0));

        // starAnimation is the heart control and must open the all-games favourites list.
        activity.starAnimation.performClick();
        assertEquals(FavouriteGamesWantedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.backImage).performClick();
        // Back finishes the activity rather than starting another screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenAllGamesAndLatestGames() {
        // The drawer items are clicked directly inside the home screen's navigationView, without
        // opening the drawer first.
        PSPGamesActivity home = Robolectric.buildActivity(PSPGamesActivity.class).setup().get();
        View navigation = home.findViewById(R.id.navigationView);

        navigation.findViewById(R.id.navAllGames).performClick();
        assertEquals(GamesWantedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Both Intents are read in click order, since getNextStartedActivity removes each one it
        // returns.
        navigation.findViewById(R.id.navLatestGames).performClick();
        assertEquals(GamesTrendyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
