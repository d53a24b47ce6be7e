/*
 * Helpers shared by the list and details tests. They build a Gamezop with predictable fields,
 * reach the MyPref preferences the screens read their stored dates from, and format dates the same
 * way. They also read titles off a list, prime an interstitial and wait for answers. All are
 * static and hold no state of their own, but interstitialDue and await both work by idling the
 * Robolectric main looper.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AdManager;

/**
 * Shared setup of the all-games and latest-games tests.
 */
final class WantedTestSupport {

    static Gamezop game(String name, String orientation) {
        Gamezop game = new Gamezop();
        game.setName(name);
        // Spaces become dashes so each name gives a distinct URL; Road Racer ends in Road-Racer,
        // and favourites are matched and deleted by this URL.
        game.setUrl("http://games.test/" + name.replace(' ', '-'));
        game.setOrientation(orientation);
        game.setCategories("Action");
        game.setSquare("");
        game.setWall("");
        game.setDescription(name + " description");
        return game;
    }

    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting by DAY_OF_YEAR rolls over month and year ends, so crossing one still yields
        // the right calendar day.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        // The day/month/year pattern must match what the screens store, since the tests compare
        // these strings directly.
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    static List<String> names(ViewGroup grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each child is a list item whose itemGameName text is the title. Only laid-out
            // children are counted, so this reads what is on screen rather than the whole adapter.
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.itemGameName)).getText().toString());
        }
        return names;
    }

    /** Makes the next game tap show the loaded test interstitial. */
    static void interstitialDue(Activity activity) {
        // In the AdManager tests, with frequency 3, a show call at counter 3 displays the ad and
        // resets the counter to 1; setting the counter to the frequency makes the very next tap
        // show it.
        MyApplication.interstitialCounter = MyApplication.interstitialFrequency;
        AdManager.getInstance().loadInterstitial(activity);
        // Idling lets the interstitial load finish before the test taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Volley answers on it), failing after 10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Sleeping between idles gives the network thread time to answer, and each idle delivers
        // whatever it posted.
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the deadline, so a condition met on the last
        // idle still passes.
        assertTrue(condition.getAsBoolean());
    }
}
