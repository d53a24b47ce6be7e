/*
 * Checks the new-games hub. On launch it uses the stored table and the "OldDateNewGames"
 * preference to choose between fetching the list from StubServer and showing the stored rows with
 * no request. A fetch stores the rows and records the date. The server address is passed through
 * the MyApplication.PROXY_PROPERTY system property. setUp and tearDown start and stop a server per
 * test, so server.requests counts from zero each time, and loaded waits for a launch to finish.
 * Offline, failed-request, tile, heart, back and drawer cases follow.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.await;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.daysAgo;
import static com.torvavel.ps2games.pspgames.Activity.pix.PixTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubs.server.Routes;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainGamesPixActivityTest {
    /**
     * Key of the list request in the shared Routes.ROUTES map; the failing-request test takes it
     * out and puts it back.
     */
    private static final String ROUTE = "aHR0cHM6Ly9nYW1lcy5nYW1lcGl4LmNvbS9nYW1lcz9zaWQ9NUdHQUcmb3JkZXI9cQ==";
    private StubServer server;
    private DatabaseManager database;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty(MyApplication.PROXY_PROPERTY, server.address);
        database = new DatabaseManager(RuntimeEnvironment.getApplication());
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(MyApplication.PROXY_PROPERTY);
    }

    /**
     * The fetch runs off the main thread, so await polls until progress hides, which marks the end
     * whether the request worked or not; the main layout must then be visible.
     */
    private MainGamesPixActivity loaded() throws InterruptedException {
        MainGamesPixActivity activity = Robolectric.buildActivity(MainGamesPixActivity.class).setup().get();
        await(() -> activity.progressLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        return activity;
    }

    @Test
    public void emptyTableLoadsTheListWithBannersFromTheHiddenPrefix() throws Exception {
        MainGamesPixActivity activity = loaded();
        // A first load records activity.today, stores 10 games and puts 2 of them under "Sports &
        // Racing".
        assertEquals(activity.today, preferences.getString("OldDateNewGames", ""));
        assertEquals(10, database.fetchNewGamesTable().getCount());
        Cursor cursor = database.fetchNewGamesTable("Sports & Racing");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Kim's Kart Rally", cursor.getString(cursor.getColumnIndex("title")));
        assertEquals(server.address + "/static/game.html?id=kart08", cursor.getString(cursor.getColumnIndex("url")));
        assertEquals("landscape", cursor.getString(cursor.getColumnIndex("orientation")));
        assertEquals(server.address + "/static/thumb.png", cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
        // Only the game-specific suffix is checked as text; the part before it, which the app
        // prepends, is compared in Base64 form against a fixed value, so any change to that prefix
        // fails here.
        String banner = cursor.getString(cursor.getColumnIndex("banner"));
        String suffix = "kart08/banner/medium.png";
        assertTrue(banner.endsWith(suffix));
        String prefix = banner.substring(0, banner.length() - suffix.length());
        assertEquals("aHR0cHM6Ly9nYW1lcy5hc3NldHMuZ2FtZXBpeC5jb20v",
                Base64.getEncoder().encodeToString(prefix.getBytes(StandardCharsets.UTF_8)));
        cursor.close();
    }

    @Test
    public void undatedOrStaleTableIsReplaced() throws Exception {
        // Two cases, an empty date and one newGamesRefreshDays + 2 days old, must each replace the
        // single "Old" row with the full 10 games (3 of them Arcade), giving 2 requests in all.
        for (String stored : new String[]{"", daysAgo(MyApplication.newGamesRefreshDays + 2)}) {
            database.removeNewGamesTable();
            database.insertNewGamesTable("Old", "http://pix.test/old", "Arcade", "portrait", "", "", "");
            preferences.edit().putString("OldDateNewGames", stored).commit();
            loaded();
            assertEquals(10, database.fetchNewGamesTable().getCount());
            assertEquals(3, database.fetchNewGamesTable("Arcade").getCount());
        }
        assertEquals(2, server.requests());
    }

    @Test
    public void freshOrUnreadableDateMakesNoRequest() {
        database.insertNewGamesTable("Old", "http://pix.test/old", "Arcade", "portrait", "", "", "");
        // A date exactly newGamesRefreshDays old still counts as fresh, and an unparsable
        // "someday" also leads to no fetch; both keep the one stored row and hide progress at
        // once.
        for (String stored : new String[]{daysAgo(MyApplication.newGamesRefreshDays), "someday"}) {
            preferences.edit().putString("OldDateNewGames", stored).commit();
            MainGamesPixActivity activity = Robolectric.buildActivity(MainGamesPixActivity.class).setup().get();
            assertEquals(View.GONE, activity.progressLayout.getVisibility());
        }
        // Idling after both launches lets any posted fetch run before the zero request count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.requests());
        assertEquals(1, database.fetchNewGamesTable().getCount());
    }

    @Test
    public void failedRequestRestoresTheViewsAndKeepsNoDate() throws Exception {
        // Taking the route out of the shared map makes the list request fail; finally puts it back
        // so other tests still find it.
        String file = Routes.ROUTES.remove(ROUTE);
        try {
            loaded();
        } finally {
            Routes.ROUTES.put(ROUTE, file);
        }
        // The one failed request must save no date and leave the table empty, so the next launch
        // tries again.
        assertEquals(1, server.requests());
        assertEquals("", preferences.getString("OldDateNewGames", ""));
        assertEquals(0, database.fetchNewGamesTable().getCount());
    }

    @Test
    public void offlineShowsToastAndSendsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network counts as offline: the toast shows, progress hides and no request
        // is sent.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainGamesPixActivity activity = Robolectric.buildActivity(MainGamesPixActivity.class).setup().get();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals(0, server.requests());
    }

    @Test
    public void tilesOpenTheirCategoryHeartOpensFavouritesBackLeaves() {
        database.insertNewGamesTable("Old", "http://pix.test/old", "Arcade", "portrait", "", "", "");
        // Today's date plus a stored row keep the hub from fetching, so the clicks run with no
        // request pending.
        preferences.edit().putString("OldDateNewGames", daysAgo(0)).commit();
        MainGamesPixActivity activity = Robolectric.buildActivity(MainGamesPixActivity.class).setup().get();
        // tiles and titles pair by index; each tile must start DetailsGamesPixActivity with its
        // category name as "title", e.g. rlSportsRacing with "Sports & Racing".
        int[] tiles = {R.id.rlAdventure, R.id.rlArcade, R.id.rlBoard, R.id.rlClassics, R.id.rlJunior,
                R.id.rlPuzzleLogic, R.id.rlSportsRacing, R.id.rlStrategy};
        String[] titles = {"Adventure", "Arcade", "Board", "Classics", "Junior", "Puzzle & Logic", "Sports & Racing", "Strategy"};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(titles[i], started(activity, DetailsGamesPixActivity.class).getStringExtra("title"));
        }
        activity.findViewById(R.id.imgStar).performClick();
        started(activity, FavouriteGamesPixActivity.class);
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerEntryOpensTheHub() {
        // imgMenu opens the drawer, and navNewGames inside navigationView must then start the hub.
        PSPGamesActivity home = Robolectric.buildActivity(PSPGamesActivity.class).setup().get();
        home.findViewById(R.id.imgMenu).performClick();
        home.findViewById(R.id.navigationView).findViewById(R.id.navNewGames).performClick();
        started(home, MainGamesPixActivity.class);
    }
}
