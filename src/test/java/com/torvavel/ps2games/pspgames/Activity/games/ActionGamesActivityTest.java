/*
 * Checks ActionGamesActivity, which lists the stored main games whose category matches the "title"
 * extra, sorted by name, and opens GamePlay for a tapped game. Games are seeded with
 * storeMainGames before the activity is built, and the static MyApplication.interstitialCounter is
 * set by the test before tapping.
 */
package com.torvavel.ps2games.pspgames.Activity.games;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.game;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.storeMainGames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionGamesActivityTest {

    private static String name(ActionGamesActivity activity, int position) {
        return ((TextView) activity.recyclerView.getChildAt(position).findViewById(R.id.itemGameName)).getText().toString();
    }

    @Test
    public void listsTitleCategorySortedByNameAndOpensDetailsAfterInterstitial() {
        // Three of the four games are "Arcade"; "Pong" in "Puzzle & Logic" is left out. The title
        // "Arcade " with a trailing space is shown as given, yet still matches games stored as
        // "Arcade".
        storeMainGames(game("zombie Run", "Arcade"), game("Pong", "Puzzle & Logic"), game("Alien Invaders", "Arcade"), game("Brick Breaker", "Arcade"));
        Intent intent = new Intent().putExtra("title", "Arcade ");
        ActionGamesActivity activity = Robolectric.buildActivity(ActionGamesActivity.class, intent).setup().get();

        assertEquals("Arcade ", activity.txtTitle.getText().toString());
        assertEquals(3, activity.recyclerView.getChildCount());
        // The games were inserted out of order and come back as Alien Invaders, Brick Breaker,
        // then zombie Run, so the list is sorted and not in insertion order.
        assertEquals("Alien Invaders", name(activity, 0));
        assertEquals("Brick Breaker", name(activity, 1));
        assertEquals("zombie Run", name(activity, 2));

        // With the counter at 0 the tap starts GamePlay at once and the counter becomes 1, unlike
        // TopGamesActivityTest, where reaching interstitialFrequency delays the start.
        MyApplication.interstitialCounter = 0;
        activity.recyclerView.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlay.class.getName(), details.getComponent().getClassName());
        assertEquals("Brick Breaker", ((Gamezop) details.getSerializableExtra("games")).getName());
        assertEquals(1, MyApplication.interstitialCounter);
    }

    @Test
    public void backClosesAndStarOpensConfiguredGame() {
        ActionGamesActivity activity = Robolectric.buildActivity(ActionGamesActivity.class, new Intent().putExtra("title", "Action")).setup().get();

        activity.imgStar.performClick();
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
        // The star's intent was already consumed, and back starts nothing further.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
