/*
 * Applies one details check to GamePlayActivity, GamePlayBoysActivity and GamePlayGirlsActivity,
 * giving each the fetch method for its own favourites table. checkDetails opens the screen with a
 * landscape game and follows play, share, rate and preview to the intents they start. It then
 * toggles the heart, reading the table through the given function: the first tap stores the url
 * and orientation, and the second empties the table. All three screens are expected to start
 * GameWebGirlsActivity for play.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import static com.torvavel.ps2games.pspgames.Activity.monetize.MonetizeTestSupport.game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class GameDetailsTest {

    private static Activity open(Class<? extends Activity> screen, Gamezop game) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("games", game)).setup().get();
    }

    /**
     * Clicks the view and returns the intent it started, or null if it started none.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int heart(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.imgFavorite)).getDrawable()).getCreatedFromResId();
    }

    /**
     * favourites maps a DatabaseManager to a cursor over the table that the given screen writes.
     */
    private static void checkDetails(Class<? extends Activity> screen, Function<DatabaseManager, Cursor> favourites) {
        // The second argument becomes the game's orientation, as the play intent and the stored
        // row show below.
        Gamezop game = game("Drift King", "landscape");
        Activity activity = open(screen, game);
        assertEquals("Drift King", ((TextView) activity.findViewById(R.id.gameName)).getText().toString());

        Intent play = tap(activity, R.id.playButton);
        assertEquals(GameWebGirlsActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(game.getUrl(), play.getStringExtra("url"));
        assertEquals("landscape", play.getStringExtra("orientation"));

        // The chooser wraps ACTION_SEND, whose text is the name, a newline, then the url.
        Intent share = tap(activity, R.id.shareButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Drift King\n" + game.getUrl(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.torvavel.ps2games.pspgames", tap(activity, R.id.rateUsButton).getDataString());
        // For this game, the preview button opens MyApplication.gameUrl.
        assertEquals(MyApplication.gameUrl, tap(activity, R.id.youTubeButton).getDataString());

        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(activity));
        activity.findViewById(R.id.imgFavorite).performClick();
        assertEquals(R.drawable.ic_baseline_favorite_24, heart(activity));
        Cursor cursor = favourites.apply(databaseManager);
        cursor.moveToFirst();
        assertEquals(game.getUrl(), cursor.getString(cursor.getColumnIndex("url")));
        assertEquals("landscape", cursor.getString(cursor.getColumnIndex("orientation")));
        cursor.close();
        // Reopening the screen shows the heart is read from the table and not kept by the first
        // activity.
        assertEquals(R.drawable.ic_baseline_favorite_24, heart(open(screen, game)));

        activity.findViewById(R.id.imgFavorite).performClick();
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(activity));
        assertEquals(0, favourites.apply(databaseManager).getCount());

        // The prompt is turned off so that back finishes at once instead of opening the daily
        // page.
        MyApplication.dailyPromptEnabled = "No";
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newGamesDetailsPlayShareRatePreviewAndHeart() {
        checkDetails(GamePlayActivity.class, DatabaseManager::fetchGamesFavouriteTable);
    }

    @Test
    public void boysGamesDetailsPlayShareRatePreviewAndHeart() {
        checkDetails(GamePlayBoysActivity.class, DatabaseManager::fetchBoysGamesFavouriteTable);
    }

    @Test
    public void girlsGamesDetailsPlayShareRatePreviewAndHeart() {
        checkDetails(GamePlayGirlsActivity.class, DatabaseManager::fetchGirlsGamesFavouriteTable);
    }
}
