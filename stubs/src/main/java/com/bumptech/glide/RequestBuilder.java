// Stand-in for com.bumptech.glide.RequestBuilder: into downloads the URL off the main thread and sets the decoded bitmap on the view; a failed load leaves the view as it was.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RequestBuilder {
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    /** Request options (placeholders, scaling) change nothing in the decoded bitmap. */
    public RequestBuilder apply(Object options) {
        return this;
    }

    /**
     * Each call downloads anew on its own thread. Unlike Glide, an earlier load into the same view
     * is not cancelled, so the last download to finish sets the bitmap.
     */
    public void into(ImageView view) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread loader = new Thread(() -> {
            Bitmap bitmap = download();
            if (bitmap != null) {
                mainHandler.post(() -> view.setImageBitmap(bitmap));
            }
        });
        loader.setDaemon(true);
        loader.start();
    }

    private Bitmap download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
