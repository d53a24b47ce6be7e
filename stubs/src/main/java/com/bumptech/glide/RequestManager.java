// Stand-in for com.bumptech.glide.RequestManager: starts an image request for a URL (load).
package com.bumptech.glide;

public final class RequestManager {
    RequestManager() {
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
