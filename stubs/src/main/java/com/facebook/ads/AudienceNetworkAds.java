// Stand-in for Facebook Audience Network's AudienceNetworkAds; the stand-in SDK serves test ads and needs no setup.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
