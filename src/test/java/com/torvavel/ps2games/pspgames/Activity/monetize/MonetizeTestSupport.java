/*
 * Helpers for the list tests in this package: game builds a Gamezop whose URL is derived from its
 * name, interstitialDue readies an ad, and opened reports what an activity started last.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import unnamed.AdManager;

/**
 * Shared setup of the new-games tests.
 */
final class MonetizeTestSupport {

    static Gamezop game(String name, String orientation) {
        Gamezop game = new Gamezop();
        game.setName(name);
        game.setUrl("http://games.test/" + name.replace(' ', '-'));
        game.setOrientation(orientation);
        game.setSquare("");
        game.setDescription("");
        return game;
    }

    /** Makes the next game tap show the loaded test interstitial. */
    static void interstitialDue(Activity activity) {
        // Counter set to the frequency, then the ad load runs to completion once the idle drains
        // the posted work.
        MyApplication.interstitialCounter = MyApplication.interstitialFrequency;
        AdManager.getInstance().loadInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity (or the app, for taps on application-context views) opened last. */
    static String opened(Activity activity) {
        // Idling first runs queued work so a start posted by a click is recorded; a start with no
        // component, such as a URL view, is reported by its data string, and null means nothing
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }
}
