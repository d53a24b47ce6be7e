/*
 * A remote request for the splash screen's startup configuration that hands the source and both
 * listeners to RemoteRequest and always sends an empty header map.
 */
package com.torvavel.ps2games.pspgames.Activity;

import java.util.HashMap;
import java.util.Map;

import unnamed.RemoteRequest;
import unnamed.StartupErrorListener;
import unnamed.StartupResponseListener;

public final class SplashRequest extends RemoteRequest {
    public SplashRequest(String source, StartupResponseListener listener, StartupErrorListener errorListener) {
        super(source, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
