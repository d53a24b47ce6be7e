/*
 * Provides the fixtures shared by the games and monetize screen tests. These are a fully filled
 * Gamezop built from a name and a category, bulk inserts into the main games table, dates in the
 * app's stored form, and a loop that drives the main looper until a condition holds. A JUnit rule
 * runs a StubServer for each test and points MyApplication.baseUrl at it. The rule clears
 * ApiClient.instance both before and after the test, so a client built for an earlier address is
 * never reused.
 */
package com.torvavel.ps2games.pspgames.Activity.games;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import unnamed.ApiClient;

/**
 * Shared setup of the games home tests: games, the main games table, dates and waiting for Volley.
 */
public final class GamesTestSupport {

    public static Gamezop game(String name, String category) {
        Gamezop game = new Gamezop();
        game.setName(name);
        game.setUrl("http://games.test/" + name.replace(' ', '-'));
        game.setCategories(category);
        // The image and preview fields are left empty; the GamePlay tests rely on the empty
        // preview to reach the gameUrl fallback.
        game.setSquare("");
        game.setWall("");
        game.setDescription(name + " description");
        game.setGamePreviews("");
        game.setColorMuted("#123456");
        game.setColorVibrant("#654321");
        return game;
    }

    public static void storeMainGames(Gamezop... games) {
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        for (Gamezop game : games) {
            // Arguments follow the insert's column order: name, url, categories, square, wall,
            // description, previews, muted colour, vibrant colour.
            databaseManager.insertMainGamesTable(game.getName(), game.getUrl(), game.getCategories(), game.getSquare(),
                    game.getWall(), game.getDescription(), game.getGamePreviews(), game.getColorMuted(), game.getColorVibrant());
        }
    }

    /** The day that is the given number of days before today, as the app stores it. */
    public static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        // add() carries over into the month and year, so one day before 1 January gives 31/12 of
        // the year before.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    /** Runs the main looper until the condition holds (Volley answers on it), failing after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The looper is idled once before the first check, so work already posted is handled even
        // when the condition is met at once.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // The short sleep lets Volley's background threads post their responses before the
            // looper is idled again.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked again after the deadline, so a timeout fails with an assertion
        // instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** The stand-in backend for a test: started with a fresh ApiClient on its address, stopped after. */
    public static final class Backend extends ExternalResource {
        public StubServer server;

        @Override
        protected void before() throws Exception {
            server = StubServer.start();
            MyApplication.baseUrl = server.address;
            // Clearing the singleton makes the next API use build a client on the new server
            // address.
            ApiClient.instance = null;
        }

        @Override
        protected void after() {
            server.stop();
            ApiClient.instance = null;
        }
    }
}
