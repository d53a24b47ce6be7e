/*
 * Builds the latest-games request with a fixed address and wires it to the two GamesTrendyActivity
 * listeners. getParams returns an empty map, so the request adds no parameters.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringApiRequest;

public final class TrendyGamesRequest extends StringApiRequest {

    public TrendyGamesRequest(TrendyGamesSuccessListener listener, TrendyGamesErrorListener errorListener) {
        super("https://games.atmegame.com/api/capi/games/YOUR_PUBLISHER_KEY", listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return new HashMap<>();
    }
}
