// Test switch shared by the Google Mobile Ads and Facebook Audience Network stand-ins, which serve test ads: delivers each load on the main thread, failing the next n when a test asks, and reports a shown ad shown, then dismissed.
package stubs.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsTestControl {
    private static int failures;

    public static void failNextLoads(int n) {
        failures = n;
    }

    public static void deliver(Runnable fill, Runnable fail) {
        boolean fails = failures > 0;
        if (fails) {
            failures--;
        }
        new Handler(Looper.getMainLooper()).post(fails ? fail : fill);
    }

    public static void show(Runnable shown, Runnable dismissed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            shown.run();
            dismissed.run();
        });
    }
}
