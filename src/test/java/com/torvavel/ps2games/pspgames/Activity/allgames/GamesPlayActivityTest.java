/*
 * Opens GamesPlayActivity with a Gamezop under the "games" extra and checks each button's outgoing
 * intent. It also checks that the heart toggles the game in the favourites table and swaps its
 * drawable. next() consumes started intents one at a time, so each click is followed by exactly
 * one read. game() builds an identical fixture on every call, so a second activity opened on it
 * sees the row the first one stored.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesPlayActivityTest {

    /**
     * Square and description are left empty; the asserts use only the name, URL and orientation.
     */
    private static Gamezop game() {
        Gamezop game = new Gamezop();
        game.setName("Ninja Run");
        game.setUrl("http://games.test/ninja-run");
        game.setOrientation("landscape");
        game.setSquare("");
        game.setDescription("");
        return game;
    }

    private static GamesPlayActivity open(Gamezop game) {
        return Robolectric.buildActivity(GamesPlayActivity.class, new Intent().putExtra("games", game)).setup().get();
    }

    private static Intent next(GamesPlayActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the resource id the favourite button's current drawable was created from, which tells
     * the filled heart from the border one.
     */
    private static int heart(GamesPlayActivity activity) {
        return shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playShareRateAndStarOpenTheirScreens() {
        GamesPlayActivity activity = open(game());
        assertEquals("Ninja Run", activity.gameNameText.getText().toString());

        activity.playButton.performClick();
        Intent play = next(activity);
        assertEquals(GamesWebActivity.class.getName(), play.getComponent().getClassName());
        // Play passes the URL and orientation as separate string extras to GamesWebActivity.
        assertEquals("http://games.test/ninja-run", play.getStringExtra("url"));
        assertEquals("landscape", play.getStringExtra("orientation"));

        activity.shareButton.performClick();
        // Share is wrapped in a chooser; the inner ACTION_SEND intent sits under EXTRA_INTENT, and
        // its text is the name, a newline, then the URL.
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Ninja Run\nhttp://games.test/ninja-run", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.rateUsButton).performClick();
        // Rate opens the market URI built from this app's package name.
        assertEquals("market://details?id=" + activity.getPackageName(), next(activity).getDataString());

        activity.youTubeButton.performClick();
        assertEquals(MyApplication.gameUrl, next(activity).getDataString());

        // dailyPromptEnabled is set to "No" before back is pressed, and with that setting the
        // click is expected to finish the activity.
        MyApplication.dailyPromptEnabled = "No";
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heartAddsAndRemovesTheGameInTopGamesFavourites() {
        GamesPlayActivity activity = open(game());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(activity));

        activity.favoriteButton.performClick();
        assertEquals(1, activity.databaseManager.fetchGamesDataFavouriteTable().getCount());
        assertEquals(R.drawable.ic_baseline_favorite_24, heart(activity));
        // A second activity opened on the same game also starts with the filled heart, so the
        // initial icon follows the database and not the first activity's button.
        assertEquals(R.drawable.ic_baseline_favorite_24, heart(open(game())));

        // The second click deletes the row, taking the count from 1 back to 0 and restoring the
        // border icon.
        activity.favoriteButton.performClick();
        assertEquals(0, activity.databaseManager.fetchGamesDataFavouriteTable().getCount());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, heart(activity));
    }
}
