/*
 * Exercises the GamePlay details screen, opened with a game built by GamesTestSupport.game. It
 * checks the text and colours taken from that game and the intents started by play, share, rate
 * and preview. It also checks the favourite heart, which writes to and removes from the main
 * favourites table, and the back handling driven by the static daily-prompt fields in
 * MyApplication and the "OldDate" preference. The @After method resets those static fields,
 * because they outlive each test and would otherwise leak into the next one.
 */
package com.torvavel.ps2games.pspgames.Activity.games;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.daysAgo;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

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
public class GamePlayTest {

    /**
     * Passes the game as the "games" extra and runs the full setup(), so views are bound and
     * filled before anything is asserted.
     */
    private static GamePlay open(Gamezop game) {
        return Robolectric.buildActivity(GamePlay.class, new Intent().putExtra("games", game)).setup().get();
    }

    /**
     * Each call takes one intent off the shadow's queue, so successive calls return successive
     * starts and null once none are left.
     */
    private static Intent next(GamePlay activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the drawable resource the heart was last set from, which tells the filled heart from
     * the bordered one.
     */
    private static int heart(GamePlay activity) {
        return shadowOf(activity.imgFavorite.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsGameAndItsActionsOpenPlayShareAndStore() {
        Gamezop game = game("Ninja Dash", "Action");
        GamePlay activity = open(game);
        assertEquals("Ninja Dash", activity.gameName.getText().toString());
        assertEquals("Ninja Dash description", activity.txtDescription.getText().toString());
        // The name uses the vibrant colour "#654321" and the description the muted "#123456", as
        // GamesTestSupport.game sets them.
        assertEquals(Color.parseColor("#654321"), activity.gameName.getCurrentTextColor());
        assertEquals(Color.parseColor("#123456"), activity.txtDescription.getCurrentTextColor());
        assertEquals("(" + MyApplication.getInstance().getRatingNumber() + ")", activity.ratingNumber.getText().toString());

        activity.playButton.performClick();
        Intent play = next(activity);
        assertEquals(MWebActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(game.getUrl(), play.getStringExtra("url"));

        activity.shareButton.performClick();
        // The share button starts a chooser, so the actual ACTION_SEND intent sits inside it as
        // EXTRA_INTENT.
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Ninja Dash"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(game.getUrl()));

        activity.findViewById(R.id.rateUsButton).performClick();
        assertEquals("market://details?id=com.torvavel.ps2games.pspgames", next(activity).getDataString());
    }

    @Test
    public void previewOpensVideoOrWithoutOneTheConfiguredGame() {
        Gamezop game = game("Blaster Zone", "Action");
        game.setGamePreviews("http://games.test/preview.mp4");
        GamePlay withPreview = open(game);
        withPreview.youTubeButton.performClick();
        // With a non-empty preview link, the button opens that link itself.
        assertEquals("http://games.test/preview.mp4", next(withPreview).getDataString());

        // game() leaves the preview empty, so this screen shows the star animation instead and
        // falls back to MyApplication.gameUrl.
        GamePlay without = open(game("Ninja Dash", "Action"));
        assertEquals("star.json", without.youTubeButton.getAnimationName());
        without.youTubeButton.performClick();
        assertEquals(MyApplication.gameUrl, next(without).getDataString());
    }

    @Test
    public void heartAddsThenRemovesFavourite() {
        GamePlay activity = open(game("Cave Quest", "Adventure"));
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(activity));

        activity.imgFavorite.performClick();
        assertEquals(1, databaseManager.fetchMainGamesFavouriteTable().getCount());
        assertEquals(R.drawable.ic_baseline_favorite_24, heart(activity));
        // A newly opened screen for the same game also shows the filled heart, so the heart state
        // comes from the database and not from the first activity.
        assertEquals(R.drawable.ic_baseline_favorite_24, heart(open(game("Cave Quest", "Adventure"))));

        activity.imgFavorite.performClick();
        assertEquals(0, databaseManager.fetchMainGamesFavouriteTable().getCount());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(activity));
    }

    @Test
    public void backOnNewDayOpensConfiguredPageOnce() {
        MyApplication.dailyPromptEnabled = "Yes";
        MyApplication.dailyPromptType = "Game";
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Storing yesterday's date makes the prompt due on this run; daysAgo writes the same
        // dd/MM/yyyy form the app compares.
        preferences.edit().putString("OldDate", daysAgo(1)).apply();
        GamePlay activity = open(game("Ninja Dash", "Action"));

        // The first back opens gameUrl, stores today's date and keeps the activity open. The
        // second back on the same day finds today's date, starts nothing and finishes.
        activity.findViewById(R.id.backImage).performClick();
        assertEquals(MyApplication.gameUrl, next(activity).getDataString());
        assertEquals(daysAgo(0), preferences.getString("OldDate", ""));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.backImage).performClick();
        assertNull(next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstBackOpensQuizWhenConfigured() {
        MyApplication.dailyPromptEnabled = "Yes";
        MyApplication.dailyPromptType = "Quiz";
        GamePlay activity = open(game("Ninja Dash", "Action"));

        // No date is stored in this test, and with the prompt enabled the first back still opens
        // it; the "Quiz" type picks quizUrl instead of gameUrl.
        activity.onBackPressed();
        assertEquals(MyApplication.quizUrl, next(activity).getDataString());
    }

    @After
    public void restoreDailyPrompt() {
        MyApplication.dailyPromptEnabled = "No";
        MyApplication.dailyPromptType = "Game";
    }
}
