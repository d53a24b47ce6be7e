/*
 * Checks the new-game details screen opened with a Gamezop in "games". Play must start
 * GamePixWebActivity with the URL and orientation, share must wrap an ACTION_SEND whose text holds
 * the URL, rate must open the market page for the package, and the video button must open
 * MyApplication.gameUrl. The heart toggles a row in the new-games favourites table, and a second
 * test covers back with the daily prompt. The fields take the static prompt settings when the test
 * object is built, so tearDown can restore them.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.daysAgo;
import static com.torvavel.ps2games.pspgames.Activity.pix.PixTestSupport.game;
import static com.torvavel.ps2games.pspgames.Activity.pix.PixTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePixPlayActivityTest {
    private final Gamezop game = game("Kart Rally", "Sports & Racing", "landscape");
    private final String dailyPromptEnabled = MyApplication.dailyPromptEnabled;
    private final String dailyPromptType = MyApplication.dailyPromptType;

    @After
    public void tearDown() {
        MyApplication.dailyPromptEnabled = dailyPromptEnabled;
        MyApplication.dailyPromptType = dailyPromptType;
    }

    /**
     * Each call builds a new screen over the same game, which lets the first test read isFavourite
     * as a fresh load sees it.
     */
    private GamePixPlayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamePixPlayActivity.class).putExtra("games", game);
        return Robolectric.buildActivity(GamePixPlayActivity.class, intent).setup().get();
    }

    @Test
    public void playShareRatePreviewAndTheHeart() {
        GamePixPlayActivity activity = open();
        assertEquals("Kart Rally", activity.nameView.getText().toString());
        activity.findViewById(R.id.playButton).performClick();
        Intent play = started(activity, GamePixWebActivity.class);
        assertEquals(game.getUrl(), play.getStringExtra("url"));
        assertEquals("landscape", play.getStringExtra("orientation"));

        activity.findViewById(R.id.shareButton).performClick();
        // Share starts a chooser; the ACTION_SEND it offers sits inside EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(game.getUrl()));
        activity.findViewById(R.id.rateUsButton).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.youTubeButton).performClick();
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        DatabaseManager database = new DatabaseManager(activity);
        // The first click stores the game, so a newly opened screen reads isFavourite true; the
        // second click on the first screen deletes the row, leaving 0.
        assertFalse(activity.isFavourite);
        activity.favoriteView.performClick();
        assertEquals(1, database.fetchNewGamesFavouriteTable().getCount());
        assertTrue(open().isFavourite);
        activity.favoriteView.performClick();
        assertEquals(0, database.fetchNewGamesFavouriteTable().getCount());
    }

    @Test
    public void backOpensTheDailyGameOnceADay() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
        // With a stored date one day back, prompt "Yes" and type "Game", the first back opens
        // gameUrl and saves today's date instead of finishing; a second back on the same day then
        // finishes.
        preferences.edit().putString("OldDate", daysAgo(1)).commit();
        MyApplication.dailyPromptEnabled = "Yes";
        MyApplication.dailyPromptType = "Game";
        GamePixPlayActivity activity = open();
        activity.findViewById(R.id.backImage).performClick();
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(daysAgo(0), preferences.getString("OldDate", ""));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }
}
