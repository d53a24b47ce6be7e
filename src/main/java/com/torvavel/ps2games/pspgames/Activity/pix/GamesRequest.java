/*
 * A text request for the games feed that sends no body parameters; getParams returns a new empty
 * map on each call, and the two listeners receive the outcome.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import java.util.HashMap;
import java.util.Map;

import unnamed.TextRequest;

public final class GamesRequest extends TextRequest {

    public GamesRequest(String url, GamesResponseListener responseListener, GamesErrorListener errorListener) {
        super(url, responseListener, errorListener);

    }

    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }
}
