// Stand-in for com.bumptech.glide.Glide under its shrunk name: a.c(context).e(context) gives the request manager.
package com.bumptech.glide;

import android.content.Context;

public final class a {
    private a() {
    }

    public static a c(Context context) {
        return new a();
    }

    public RequestManager e(Context context) {
        return Glide.with(context);
    }
}
