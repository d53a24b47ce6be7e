package com.torvavel.ps2games.pspgames.Activity.pix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the Game Pix tests: a game, dates as the app stores them, waiting for Volley.
 */
public final class PixTestSupport {

    public static Gamezop game(String name, String category, String orientation) {
        Gamezop game = new Gamezop();
        game.setName(name);
        game.setUrl("http://pix.test/" + name.replace(' ', '-'));
        game.setCategories(category);
        game.setOrientation(orientation);
        game.setSquare("");
        game.setWall("");
        game.setDescription(name + " description");
        return game;
    }

    public static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    /** Runs the main looper until the condition holds (Volley answers on it), failing after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next activity the screen started, checked to be of the expected class. */
    public static Intent started(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
