/*
 * A string request that hands its URL and its response and error listeners straight to
 * ServerStringRequest, and changes only the request headers.
 */
package com.torvavel.ps2games.pspgames.Activity;

import java.util.HashMap;
import java.util.Map;

import unnamed.GamesErrorListener;
import unnamed.GamesResponseListener;
import unnamed.ServerStringRequest;

public final class GamesRequest extends ServerStringRequest {
    public GamesRequest(final String url,
                        final GamesResponseListener listener,
                        final GamesErrorListener errorListener) {

        super(url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Builds a new empty map on every call.
        return new HashMap<>();
    }
}
