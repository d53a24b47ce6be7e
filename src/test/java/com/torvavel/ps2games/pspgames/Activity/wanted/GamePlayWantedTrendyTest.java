/*
 * Drives the detail screens of both game lists through one shared check. Each test launches the
 * detail activity with a Gamezop extra under "games". checkDetails then clicks every control in
 * turn and reads the Intent each click starts. The play Intent is fed into a real GamesWebActivity
 * so that the loaded URL and the requested orientation can be checked. The heart is clicked twice
 * so that the favourites table is read once after an add and once after a removal, and a Supplier
 * points the check at each caller's own table.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import static com.torvavel.ps2games.pspgames.Activity.wanted.WantedTestSupport.game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.Activity.allgames.GamesWebActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

/**
 * The details of an all-games and of a latest-games game: play, share, rate, preview and the heart.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayWantedTrendyTest {

    /**
     * The favourites Supplier is called after each heart click rather than once, so a fresh Cursor
     * is queried for each state of the table.
     */
    private static void checkDetails(Class<? extends Activity> type, Gamezop game, int orientation, Supplier<Cursor> favourites) {
        Activity activity = Robolectric.buildActivity(type, new Intent().putExtra("games", game)).setup().get();
        assertEquals(game.getName(), ((TextView) activity.findViewById(R.id.gameName)).getText().toString());
        assertEquals(game.getDescription(), ((TextView) activity.findViewById(R.id.txtDescription)).getText().toString());

        activity.findViewById(R.id.playButton).performClick();
        // getNextStartedActivity removes the Intent it returns, so each click here is followed by
        // exactly one read; a missed read would shift every later check onto the wrong Intent.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesWebActivity.class.getName(), play.getComponent().getClassName());
        // Building GamesWebActivity from the captured Intent checks the receiving side: the game's
        // orientation string must become the ActivityInfo constant the caller passes in.
        GamesWebActivity web = Robolectric.buildActivity(GamesWebActivity.class, play).setup().get();
        assertEquals(game.getUrl(), shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(orientation, web.getRequestedOrientation());

        activity.findViewById(R.id.shareButton).performClick();
        // Share goes through a chooser, so the ACTION_SEND Intent is the one wrapped in
        // EXTRA_INTENT, not the started Intent itself.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(game.getUrl()));

        activity.findViewById(R.id.rateUsButton).performClick();
        // The rate button must open the store page for this app's own package name, taken from
        // getPackageName.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.youTubeButton).performClick();
        // The preview button's data must equal the static MyApplication.gameUrl as it stands at
        // click time.
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.imgFavorite).performClick();
        Cursor cursor = favourites.get();
        assertTrue(cursor.moveToFirst());
        assertEquals(game.getUrl(), cursor.getString(cursor.getColumnIndex("url")));
        assertEquals(game.getOrientation(), cursor.getString(cursor.getColumnIndex("orientation")));
        cursor.close();
        // getCreatedFromResId tells which drawable resource the heart shows, so the filled icon
        // proves the view was updated along with the table.
        assertEquals(R.drawable.ic_baseline_favorite_24, shadowOf(((ImageView) activity.findViewById(R.id.imgFavorite)).getDrawable()).getCreatedFromResId());

        // A second click on the same game must delete its row, leaving the table empty, and swap
        // the icon back to the outline.
        activity.findViewById(R.id.imgFavorite).performClick();
        assertEquals(0, favourites.get().getCount());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, shadowOf(((ImageView) activity.findViewById(R.id.imgFavorite)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void allGamesDetails() {
        // The test relies on this manager opening the same database that the activity's heart
        // click writes to.
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        // Road Racer is given landscape, so its web screen must request
        // SCREEN_ORIENTATION_LANDSCAPE. The method reference defers the favourites query until
        // checkDetails needs it.
        checkDetails(GamePlayWantedActivity.class, game("Road Racer", "landscape"), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                databaseManager::fetchAllGamesFavouriteTable);
    }

    @Test
    public void latestGamesDetails() {
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        // Latest games use portrait and the trendy favourites table, covering the other
        // orientation and the other table through the same check.
        checkDetails(GamePlayTrendyActivity.class, game("Bubble Pop", "portrait"), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                databaseManager::fetchTrendyGamesFavouriteTable);
    }
}
