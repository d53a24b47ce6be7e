// Stand-in for Facebook Audience Network's Ad; the stand-in SDK serves test ads.
package com.facebook.ads;

public interface Ad {
}
