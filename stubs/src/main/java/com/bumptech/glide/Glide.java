// Stand-in for com.bumptech.glide.Glide: Glide.with(context) gives the request manager.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
