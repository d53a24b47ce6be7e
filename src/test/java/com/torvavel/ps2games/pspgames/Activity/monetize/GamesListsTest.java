/*
 * Drives the best-games, boys and girls list screens under Robolectric against the stub backend
 * from the GamesTestSupport.Backend rule. A first launch must fetch the games, store them in the
 * DatabaseManager tables and list them. A launch that finds a stored table must list it without
 * any request. Tests start a screen with launch, read its tiles through grid and name, and end
 * with tapShowsInterstitialThenOpens, which readies an interstitial and checks that the game
 * screen opens only after the main looper runs. A failed call and the heart and back icons are
 * covered too.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.await;
import static com.torvavel.ps2games.pspgames.Activity.monetize.MonetizeTestSupport.interstitialDue;
import static com.torvavel.ps2games.pspgames.Activity.monetize.MonetizeTestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class GamesListsTest {
    /**
     * The rule owns the stub server that tests stop and whose apiRequests they compare with fixed
     * totals, so any extra fetch from a screen breaks those counts.
     */
    @Rule
    public final GamesTestSupport.Backend backend = new GamesTestSupport.Backend();

    /**
     * Runs create, start and resume with the "category" and "title" extras; the category number
     * picks the table and request, here 1 and 3 for best games, 8 for boys and 9 for girls.
     */
    private static <T extends Activity> T launch(Class<T> screen, int category) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("category", category).putExtra("title", "Title")).setup().get();
    }

    /**
     * All three list screens are read through the same R.id.recyclerview_action, so they must
     * share that id.
     */
    private static ViewGroup grid(Activity activity) {
        return activity.findViewById(R.id.recyclerview_action);
    }

    /**
     * getChildAt counts only laid-out tiles, so index must be below the number of tiles shown or
     * the lookup returns null.
     */
    private static String name(Activity activity, int index) {
        return ((TextView) grid(activity).getChildAt(index).findViewById(R.id.itemGameName)).getText().toString();
    }

    /**
     * Order matters: interstitialDue readies the ad, the tap shows it so nothing is started yet,
     * and only after idling does the next start carry the details class and the tapped Gamezop in
     * "games".
     */
    private static void tapShowsInterstitialThenOpens(Activity activity, Class<?> details, String game) {
        interstitialDue(activity);
        grid(activity).getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(details.getName(), intent.getComponent().getClassName());
        assertEquals(game, ((Gamezop) intent.getSerializableExtra("games")).getName());
    }

    @Test
    public void bestGamesOfTheCategoryAreFetchedStoredAndShown() throws Exception {
        GamesDetailsActivity activity = launch(GamesDetailsActivity.class, 1);

        // The fetch finishes off the main thread, so await polls until both stub games are listed
        // before anything is read.
        await(() -> grid(activity).getChildCount() == 2);
        assertEquals("Shadow Blade", name(activity, 0));
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        Cursor cursor = activity.databaseManager.fetchBestGamesTable(1);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        // The stored thumbnail is expected to be the stub server address followed by
        // "/static/thumb.png", and the orientation is kept as sent.
        assertEquals(backend.server.address + "/static/thumb.png", cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
        assertEquals("landscape", cursor.getString(cursor.getColumnIndex("orientation")));
        cursor.close();
        tapShowsInterstitialThenOpens(activity, GamePlayActivity.class, "Shadow Blade");
    }

    @Test
    public void boysAndGirlsGamesAreFetchedOnceThenShownFromTheirTables() throws Exception {
        // Each first launch costs one request, so after the boys and girls lists appear the server
        // has seen exactly 2.
        GamesBoysActivity boys = launch(GamesBoysActivity.class, 8);
        await(() -> grid(boys).getChildCount() == 2);
        assertEquals(2, boys.databaseManager.fetchBoysGamesTable().getCount());
        GamesGirlsActivity girls = launch(GamesGirlsActivity.class, 9);
        await(() -> grid(girls).getChildCount() == 2);
        assertEquals("Fashion Studio", name(girls, 0));
        assertEquals(2, backend.server.apiRequests());

        // The relaunches read the filled tables and list at once, with no await, and the request
        // count must stay at 2.
        GamesBoysActivity cachedBoys = launch(GamesBoysActivity.class, 8);
        GamesGirlsActivity cachedGirls = launch(GamesGirlsActivity.class, 9);
        assertEquals("Monster Truck", name(cachedBoys, 0));
        assertEquals(2, grid(cachedGirls).getChildCount());
        assertEquals(2, backend.server.apiRequests());
        tapShowsInterstitialThenOpens(cachedBoys, GamePlayBoysActivity.class, "Monster Truck");
        tapShowsInterstitialThenOpens(cachedGirls, GamePlayGirlsActivity.class, "Fashion Studio");
    }

    @Test
    public void cachedBestGamesAreShownWithoutRequest() {
        // Seeding category 3 before launch sends the screen down the stored path: one tile at once
        // and zero requests.
        new DatabaseManager(RuntimeEnvironment.getApplication()).insertBestGamesTable(3, "Stored Racer", "http://games.test/racer", "landscape", "");

        GamesDetailsActivity activity = launch(GamesDetailsActivity.class, 3);

        assertEquals(1, grid(activity).getChildCount());
        assertEquals("Stored Racer", name(activity, 0));
        assertEquals(0, backend.server.apiRequests());
    }

    @Test
    public void failedCallShowsToastAndHidesProgress() throws Exception {
        // With the server stopped the call fails; the screen must then show the "No internet
        // connection" toast and hide its progress.
        backend.server.stop();
        GamesDetailsActivity activity = launch(GamesDetailsActivity.class, 1);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
    }

    @Test
    public void heartsOpenTheirFavouritesAndBackCloses() {
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        // One stored row per table keeps every screen on the stored path, so no request runs
        // before the icons are tapped.
        databaseManager.insertBestGamesTable(1, "Stored", "http://games.test/stored", "portrait", "");
        databaseManager.insertBoysGamesTable("Stored", "http://games.test/stored", "portrait", "");
        databaseManager.insertGirlsGamesTable("Stored", "http://games.test/stored", "portrait", "");
        Activity[] screens = {launch(GamesDetailsActivity.class, 1), launch(GamesBoysActivity.class, 8), launch(GamesGirlsActivity.class, 9)};
        Class<?>[] favourites = {FavouriteGamesActivity.class, FavouriteGamesBoysActivity.class, FavouriteGamesGirlsActivity.class};

        // screens and favourites pair by index: imgStar on each screen must open the matching
        // favourites screen, and backImage must finish it.
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(R.id.imgStar).performClick();
            assertEquals(favourites[i].getName(), opened(screens[i]));
            screens[i].findViewById(R.id.backImage).performClick();
            assertTrue(screens[i].isFinishing());
        }
    }
}
