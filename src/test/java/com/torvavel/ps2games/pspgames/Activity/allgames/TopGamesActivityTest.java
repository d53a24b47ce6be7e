/*
 * Exercises TopGamesActivity, which lists the games of the category given by the "id" and "name"
 * extras. When no rows exist for that id it fetches them from the server, stores them under the id
 * and records today's date in preferences under the category name. When rows are already stored it
 * shows them without a request. Taps go through AdManager's interstitial once
 * MyApplication.interstitialCounter reaches interstitialFrequency, and tearDown resets that static
 * state.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.await;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.daysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class TopGamesActivityTest {
    /**
     * Supplies backend.server, whose address and apiRequests count the tests read.
     */
    @Rule
    public final GamesTestSupport.Backend backend = new GamesTestSupport.Backend();

    @After
    public void tearDown() {
        // AdManager.instance and the counter are static and outlive each activity, so they are
        // reset to stop a loaded ad or a raised count from changing the next test.
        AdManager.instance = null;
        MyApplication.interstitialCounter = 1;
    }

    /**
     * The id selects the stored rows, and the name is both the title and the preferences key for
     * the fetch date.
     */
    private static TopGamesActivity launch(int id, String name) {
        return Robolectric.buildActivity(TopGamesActivity.class, new Intent().putExtra("id", id).putExtra("name", name)).setup().get();
    }

    private static String name(TopGamesActivity activity, int index) {
        return ((TextView) activity.recyclerView.getChildAt(index).findViewById(R.id.itemGameName)).getText().toString();
    }

    @Test
    public void emptyTableIsFetchedStoredAndShown() throws Exception {
        TopGamesActivity activity = launch(1, "Action");
        assertEquals("Action", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());

        // The fetch is asynchronous, so the test waits until both fetched games are laid out.
        await(() -> activity.recyclerView.getChildCount() == 2);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertEquals("Ninja Run", name(activity, 0));
        assertEquals("Sky Fighter", name(activity, 1));
        Cursor cursor = activity.databaseManager.fetchGamesDataTable(1);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        // Rows keep the server's order, Ninja Run first, and their URLs sit under the server's
        // address.
        assertEquals(backend.server.address + "/static/game.html?ninja-run", cursor.getString(cursor.getColumnIndex("url")));
        assertEquals("landscape", cursor.getString(cursor.getColumnIndex("orientation")));
        assertEquals(backend.server.address + "/static/thumb.png", cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
        cursor.close();
        // The fetched games are stored only under id 1; id 2 stays empty.
        assertEquals(0, activity.databaseManager.fetchGamesDataTable(2).getCount());
        // daysAgo(0) gives today's date in the stored format, saved under the key "Action".
        assertEquals(daysAgo(0), activity.preferences.getString("Action", ""));
    }

    @Test
    public void storedGamesAreShownWithoutRequest() {
        new DatabaseManager(RuntimeEnvironment.getApplication()).insertGamesDataTable(2, "Stored Puzzle", "http://games.test/p", "portrait", "");

        TopGamesActivity activity = launch(2, "Puzzle");

        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals("Stored Puzzle", name(activity, 0));
        // A single stored row is enough to suppress the fetch: no API request is made.
        assertEquals(0, backend.server.apiRequests());
    }

    @Test
    public void failedCallShowsToast() throws Exception {
        // With the server stopped the call fails; the toast appears and the progress panel is
        // still hidden.
        backend.server.stop();

        TopGamesActivity activity = launch(1, "Action");

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
    }

    @Test
    public void tappingAGameShowsTheInterstitialThenItsDetails() {
        new DatabaseManager(RuntimeEnvironment.getApplication()).insertGamesDataTable(2, "Stored Puzzle", "http://games.test/p", "portrait", "");
        TopGamesActivity activity = launch(2, "Puzzle");
        // The interstitial is loaded and the looper idled so it is ready; setting the counter to
        // interstitialFrequency makes this tap the one that shows it.
        AdManager.getInstance().loadInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        MyApplication.interstitialCounter = MyApplication.interstitialFrequency;

        activity.recyclerView.getChildAt(0).performClick();
        // Nothing starts on the click itself, and the counter drops back to 1 once the
        // interstitial is taken.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, MyApplication.interstitialCounter);

        // The details screen starts only after the looper is idled, carrying the tapped game.
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesPlayActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Stored Puzzle", ((Gamezop) details.getSerializableExtra("games")).getName());
    }

    @Test
    public void gamesIconOpensConfiguredGameAndBackCloses() {
        TopGamesActivity activity = launch(2, "Puzzle");

        // The star opens MyApplication.gameUrl, and back finishes the activity.
        activity.starAnimation.performClick();
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
