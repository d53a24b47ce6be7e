/*
 * Helpers for the pix tests: game builds a Gamezop with every field the screens read, and started
 * takes the next started intent and asserts its class.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Shared setup of the Game Pix tests: a game and the screen a tap started.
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

    /** The next activity the screen started, checked to be of the expected class. */
    public static Intent started(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each call uses up one start; if
        // nothing started, next is null and getComponent throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
