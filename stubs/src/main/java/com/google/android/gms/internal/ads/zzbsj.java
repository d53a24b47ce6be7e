// Stand-in for Play Services ads' internal parcelable zzbsj (a string and a bundle).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class zzbsj {
    public final Bundle bundle;
    public final String text;

    public zzbsj(Bundle bundle, String text) {
        this.bundle = bundle;
        this.text = text;
    }
}
