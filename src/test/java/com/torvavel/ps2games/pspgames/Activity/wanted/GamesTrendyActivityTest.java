/*
 * Checks the latest-games list screen, GamesTrendyActivity, against a StubServer whose address
 * reaches the app through the MyApplication.PROXY_PROPERTY system property. On each launch, the
 * date stored under OldDateTrendyGames and MyApplication.cacheRefreshDays decide between showing
 * the rows already in the trendy table and downloading, storing and dating a new list. The tests
 * count server requests to tell which path ran, and they poll with await because answers arrive on
 * the main looper. A missing network must end in a toast with no request, and a tap must pass
 * through the interstitial before the details screen opens.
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

import java.util.Arrays;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GamesTrendyActivityTest {
    /**
     * A new server per test keeps the request count at zero at the start of each test.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // The property is set before any activity is built, so the first launch already targets
        // this server.
        System.setProperty(MyApplication.PROXY_PROPERTY, server.address);
        // With 3 refresh days, a list stored 3 days ago still counts as fresh and one stored 4
        // days ago is stale; the tests below probe exactly that boundary.
        MyApplication.cacheRefreshDays = 3;
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a stopped server's address from carrying over into later
        // tests run in the same JVM.
        System.clearProperty(MyApplication.PROXY_PROPERTY);
    }

    /**
     * Empties the trendy table and inserts a single Old Game row, so the list holds exactly that
     * row unless a download replaces it. The date string is the stored age that decides whether a
     * download happens.
     */
    private static GamesTrendyActivity launchWithStoredGames(String date) {
        Gamezop game = game("Old Game", "portrait");
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        databaseManager.removeTrendyGamesTable();
        databaseManager.insertTrendyGamesTable(game.getName(), game.getUrl(), game.getCategories(), game.getOrientation(), game.getSquare(), game.getWall(), game.getDescription());
        // apply updates the in-memory preferences at once, so the activity built on the next line
        // reads this date.
        preferences().edit().putString("OldDateTrendyGames", date).apply();
        return Robolectric.buildActivity(GamesTrendyActivity.class).setup().get();
    }

    @Test
    public void emptyTableIsDownloadedAndStored() throws Exception {
        GamesTrendyActivity activity = Robolectric.buildActivity(GamesTrendyActivity.class).setup().get();

        // The server's latest-games answer holds two games, so two children means the download was
        // parsed and bound.
        await(() -> activity.recyclerView.getChildCount() == 2);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals(Arrays.asList("Jungle Run", "Bea's Bubble Pop"), names(activity.recyclerView));
        // A download stamps today's date in the dd/MM/yyyy form that daysAgo produces.
        assertEquals(daysAgo(0), preferences().getString("OldDateTrendyGames", ""));
        Cursor cursor = activity.databaseManager.fetchTrendyGamesTable();
        // moveToLast reads the second downloaded game. This checks that rows keep the answer's
        // order and that the banner path is joined to the server address.
        cursor.moveToLast();
        assertEquals("Bea's Bubble Pop", cursor.getString(cursor.getColumnIndex("title")));
        assertEquals("Puzzle", cursor.getString(cursor.getColumnIndex("category")));
        assertEquals("portrait", cursor.getString(cursor.getColumnIndex("orientation")));
        assertEquals(server.address + "/static/thumb.png", cursor.getString(cursor.getColumnIndex("banner")));
        cursor.close();
    }

    @Test
    public void freshTableIsShownAndStaleOneReplaced() throws Exception {
        // Three days old equals cacheRefreshDays, so the stored row is shown and the server sees
        // no request.
        GamesTrendyActivity fresh = launchWithStoredGames(daysAgo(3));
        assertEquals(Arrays.asList("Old Game"), names(fresh.recyclerView));
        assertEquals(0, server.requests());

        // Four days old exceeds the limit, so the table is replaced by the two downloaded games
        // after exactly one request.
        GamesTrendyActivity stale = launchWithStoredGames(daysAgo(4));
        await(() -> stale.recyclerView.getChildCount() == 2);
        assertEquals(1, server.requests());
    }

    @Test
    public void failedRequestHidesProgress() throws Exception {
        // Stopping the server first makes the request fail, yet the progress layout must still be
        // hidden, with an empty list.
        server.stop();

        GamesTrendyActivity activity = Robolectric.buildActivity(GamesTrendyActivity.class).setup().get();

        await(() -> activity.progressLayout.getVisibility() == View.GONE);
        assertEquals(0, activity.recyclerView.getChildCount());
    }

    @Test
    public void noNetworkShowsToastWithoutRequest() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen skip the request and show the toast instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(GamesTrendyActivity.class).setup();

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests());
    }

    @Test
    public void gameTapOpensDetailsAfterInterstitialAndHeartOpensFavourites() {
        GamesTrendyActivity activity = launchWithStoredGames(daysAgo(0));
        // interstitialDue loads an ad and sets the counter so that this tap is one that shows it.
        interstitialDue(activity);

        activity.recyclerView.getChildAt(0).performClick();
        // Nothing starts right away: the details screen opens only after the interstitial's
        // dismissal runs on the looper.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlayTrendyActivity.class.getName(), details.getComponent().getClassName());
        // The tapped row must travel as a serializable Gamezop under the games key that the
        // details screen reads.
        assertEquals("Old Game", ((Gamezop) details.getSerializableExtra("games")).getName());

        // starAnimation is the heart control and must open the trendy favourites list; backImage
        // must finish the activity.
        activity.starAnimation.performClick();
        assertEquals(FavouriteGamesTrendyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
