// Stand-in for Facebook Audience Network's AdSettings; the stand-in SDK serves test ads to every device.
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {
    public static void addTestDevices(Collection<String> deviceIdHashes) {
    }
}
