// Stand-in for Google Mobile Ads' MediaContent: a test ad's main image, one plain grey shape.
package com.google.android.gms.ads;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ColorDrawable;

public final class MediaContent {
    public Drawable getMainImage() {
        return new ColorDrawable(Color.GRAY);
    }
}
