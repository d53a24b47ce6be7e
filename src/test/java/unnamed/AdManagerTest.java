/*
 * Tests the AdManager singleton, steering ad loads through AdsTestControl. AdManager's instance
 * and its cached native ads are static, as are the MyApplication ad settings, so reset runs before
 * and after every test to restore one known state. In that state AdMob comes first with the
 * Facebook network as fallback, three failed loads are allowed, the frequency is 3 and the counter
 * is 1. Tests load ads, idle the main looper so the callbacks land, then inspect counters and
 * fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ads.AdsTestControl;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;
    private AdManager adManager;
    private int dismissed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reset();
        // getInstance after reset builds a fresh manager, since the cached instance was just
        // cleared.
        adManager = AdManager.getInstance();
    }

    @After
    public void reset() {
        // Clearing the static instance and both cached native ads stops one test's loaded ads from
        // reaching the next.
        AdManager.instance = null;
        AdManager.nativeAdPrimary = null;
        AdManager.nativeAdSecondary = null;
        MyApplication.interstitialNetwork = "Google";
        MyApplication.fallbackInterstitialNetwork = "Facebook";
        MyApplication.nativeAdNetwork = "Google";
        MyApplication.maxInterstitialLoads = 3;
        MyApplication.interstitialLoadFailures = 0;
        MyApplication.interstitialFrequency = 3;
        // Counter 1 with frequency 3 means two show calls pass before the third displays an ad.
        MyApplication.interstitialCounter = 1;
        MyApplication.skipNativePreload = false;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsAtTheFrequencyAndRunsTheListenerOnDismissal() {
        adManager.loadInterstitial(activity);
        idle();
        // The first two calls only advance the counter, from 1 to 2 to 3, and run the listener at
        // once because no ad is shown.
        adManager.showInterstitial(activity, () -> dismissed++);
        adManager.showInterstitial(activity, () -> dismissed++);
        assertEquals(2, dismissed);
        assertEquals(3, MyApplication.interstitialCounter);

        // At counter 3 the loaded ad is shown and the counter goes back to 1, while the listener
        // waits for the dismissal.
        adManager.showInterstitial(activity, () -> dismissed++);
        assertEquals(2, dismissed);
        assertEquals(1, MyApplication.interstitialCounter);
        idle();
        assertEquals(3, dismissed);
        // After dismissal both the listener and the used AdMob ad are dropped, so a later show
        // needs a new load.
        assertNull(adManager.dismissListener);
        assertNull(adManager.adMobInterstitial);
    }

    @Test
    public void failedAdMobLoadFallsBackToFacebookUntilTheCap() {
        // One failed load counts one failure and brings in the fallback network's interstitial
        // instead.
        AdsTestControl.failNextLoads(1);
        adManager.loadInterstitial(activity);
        idle();
        assertEquals(1, MyApplication.interstitialLoadFailures);
        assertNull(adManager.adMobInterstitial);
        assertTrue(adManager.facebookInterstitial.isAdLoaded());

        // With the failure count at the cap of 3, a further AdMob load leaves no ad.
        MyApplication.interstitialLoadFailures = 3;
        adManager.loadAdMobInterstitial(activity);
        idle();
        assertNull(adManager.adMobInterstitial);
    }

    @Test
    public void nativeAdIsShownInTheFrameAndTheCacheRefills() {
        FrameLayout frame = new FrameLayout(activity);
        // Passing "Yes" leaves the frame to be filled once a load completes on the looper.
        adManager.showNativeAd(activity, frame, "Yes");
        idle();
        NativeAdView shown = (NativeAdView) frame.getChildAt(0);
        assertEquals("Test Ad", ((TextView) shown.findViewById(R.id.ad_headline)).getText().toString());

        AdManager.loadNativeAd(activity);
        idle();
        assertNotNull(AdManager.nativeAdPrimary);
        // Passing "No" with a cached primary ad fills the frame at once, before idling. The idle
        // then leaves the primary slot empty and the secondary one filled.
        adManager.showNativeAd(activity, frame, "No");
        assertEquals(1, frame.getChildCount());
        idle();
        assertNull(AdManager.nativeAdPrimary);
        assertNotNull(AdManager.nativeAdSecondary);
    }
}
