/*
 * Runs one scenario against the three favourites screens (new, boys and girls games), each paired
 * with its details activity and its own favourites table. checkFavourites first opens a screen
 * with nothing stored, then runs the given insert and opens a new instance, so the row is read at
 * creation. With an interstitial made due, a tap on the row starts nothing until the main looper
 * is idled. After that, the details screen receives the game with its url and orientation. The
 * last test checks that the showGamesIcon setting hides the star only on the new games screen.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import static com.torvavel.ps2games.pspgames.Activity.monetize.MonetizeTestSupport.interstitialDue;
import static com.torvavel.ps2games.pspgames.Activity.monetize.MonetizeTestSupport.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

@RunWith(RobolectricTestRunner.class)
public class FavouriteGamesTest {

    /**
     * screen is the favourites activity, details is the activity a tap must start, and storeOne is
     * the insert into the table that screen reads.
     */
    private static void checkFavourites(Class<? extends Activity> screen, Class<?> details, Runnable storeOne) {
        Activity empty = Robolectric.buildActivity(screen).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.llFavourite).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerview_action).getVisibility());

        storeOne.run();
        // A new activity is built instead of resuming the old one, so the stored row is read when
        // the screen is created.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewGroup grid = activity.findViewById(R.id.recyclerview_action);
        assertEquals(View.GONE, activity.findViewById(R.id.llFavourite).getVisibility());
        assertEquals(1, grid.getChildCount());
        assertEquals("Cake Maker", ((TextView) grid.getChildAt(0).findViewById(R.id.itemGameName)).getText().toString());

        // With an interstitial due, the click delays the start, which is why no intent exists
        // until the main looper has run.
        interstitialDue(activity);
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(details.getName(), intent.getComponent().getClassName());
        Gamezop game = (Gamezop) intent.getSerializableExtra("games");
        assertEquals("http://games.test/cake", game.getUrl());
        // The third insert argument comes back as the game's orientation.
        assertEquals("portrait", game.getOrientation());

        activity.findViewById(R.id.imgStar).performClick();
        assertEquals(MyApplication.gameUrl, opened(activity));
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }

    private static DatabaseManager database() {
        return new DatabaseManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newGamesFavouritesListOrEmptyPanelAndTapOpensTheGame() {
        checkFavourites(FavouriteGamesActivity.class, GamePlayActivity.class,
                () -> database().insertGamesFavouriteTable("Cake Maker", "http://games.test/cake", "portrait", ""));
    }

    @Test
    public void boysFavouritesListOrEmptyPanelAndTapOpensTheGame() {
        checkFavourites(FavouriteGamesBoysActivity.class, GamePlayBoysActivity.class,
                () -> database().insertBoysGamesFavouriteTable("Cake Maker", "http://games.test/cake", "portrait", ""));
    }

    @Test
    public void girlsFavouritesListOrEmptyPanelAndTapOpensTheGame() {
        checkFavourites(FavouriteGamesGirlsActivity.class, GamePlayGirlsActivity.class,
                () -> database().insertGirlsGamesFavouriteTable("Cake Maker", "http://games.test/cake", "portrait", ""));
    }

    @Test
    public void gamesIconOfNewGamesFavouritesFollowsTheSetting() {
        MyApplication.showGamesIcon = "No";
        try {
            // Only the new games screen follows the setting; the boys screen still shows the star
            // when it is "No".
            assertEquals(View.GONE, Robolectric.buildActivity(FavouriteGamesActivity.class).setup().get().starView.getVisibility());
            assertEquals(View.VISIBLE, Robolectric.buildActivity(FavouriteGamesBoysActivity.class).setup().get().starView.getVisibility());
        } finally {
            // Restored in finally because the field is static and would otherwise change the other
            // tests.
            MyApplication.showGamesIcon = "Yes";
        }
    }
}
