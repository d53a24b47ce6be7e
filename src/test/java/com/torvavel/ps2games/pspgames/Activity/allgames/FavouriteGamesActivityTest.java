/*
 * Checks FavouriteGamesActivity in both of its states. With no favourites it shows the empty
 * panel, hides the list, its star opens MyApplication.gameUrl and back finishes it. With one row
 * inserted through DatabaseManager it lists that row, and a tap starts GamesPlayActivity with a
 * Gamezop rebuilt from the row. The first test relies on the favourites table starting empty.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
public class FavouriteGamesActivityTest {

    @Test
    public void withoutFavouritesShowsTheEmptyPanel() {
        FavouriteGamesActivity activity = Robolectric.buildActivity(FavouriteGamesActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.gamesRecyclerView.getVisibility());

        activity.starAnimation.performClick();
        // The star starts an intent whose data string is MyApplication.gameUrl.
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.backImage).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsFavouritesAndATapOpensTheGame() {
        // Inserts name, URL, orientation and an empty fourth value; the row must exist before the
        // activity is built, because setup decides between the list and the empty panel.
        new DatabaseManager(RuntimeEnvironment.getApplication()).insertGamesDataFavouriteTable("Ninja Run", "http://games.test/ninja-run", "landscape", "");

        FavouriteGamesActivity activity = Robolectric.buildActivity(FavouriteGamesActivity.class).setup().get();

        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        // One laid-out child matches the single inserted row.
        assertEquals(1, activity.gamesRecyclerView.getChildCount());
        View item = activity.gamesRecyclerView.getChildAt(0);
        assertEquals("Ninja Run", ((TextView) item.findViewById(R.id.itemGameName)).getText().toString());
        item.performClick();
        // The looper is idled before the started intent is read, so a start that is posted after
        // the click is still picked up.
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamesPlayActivity.class.getName(), details.getComponent().getClassName());
        // The URL is compared because it shows the extra was built from the stored row and not
        // only from the visible name.
        assertEquals("http://games.test/ninja-run", ((Gamezop) details.getSerializableExtra("games")).getUrl());
    }
}
