/*
 * Builds the all-games request from a caller-supplied address and the two GamesWantedActivity
 * listeners. getParams returns an empty map, so the request adds no parameters.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringApiRequest;

public final class AllGamesRequest extends StringApiRequest {

    public AllGamesRequest(String url, AllGamesSuccessListener listener, AllGamesErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }
}
