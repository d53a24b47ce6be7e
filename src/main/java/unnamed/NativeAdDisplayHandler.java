/*
 * Native-ad load listener that inflates one of three ad layouts and fills it through
 * AdManager.populateNativeAdView. It then puts the view in its frame as the only child and makes
 * the frame visible.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torvavel.ps2games.pspgames.R;

import java.util.Random;

/**
 * Shows a native ad loaded for one frame in it: the full layout when fullLayout is "Yes", else
 * one of the two small layouts at random.
 */
public final class NativeAdDisplayHandler implements NativeAd.OnNativeAdLoadedListener {

    public final Activity context;
    public final FrameLayout adFrame;
    public final String fullLayout;

    public NativeAdDisplayHandler(Activity context, FrameLayout adFrame, String fullLayout) {
        this.context = context;
        this.adFrame = adFrame;
        this.fullLayout = fullLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView;
        // The comparison ignores case, so "yes" or "YES" also picks the full layout; a null
        // fullLayout throws here.
        if (fullLayout.equalsIgnoreCase("Yes")) {
            adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_native, null);
        } else if (new Random().nextInt(2) == 1) {
            adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_native_small, null);
        } else {
            adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_native_small_2, null);
        }
        AdManager.populateNativeAdView(context, nativeAd, adView);
        // Clearing first lets a reload replace the previous ad instead of stacking beside it.
        adFrame.removeAllViews();
        adFrame.addView(adView);
        adFrame.setVisibility(View.VISIBLE);
    }
}
