/*
 * Keeps one shared AdManager that loads and shows AdMob and Facebook interstitials and AdMob
 * native ads. It takes ad unit IDs, network choice, limits and flags from static fields on
 * MyApplication. loadInterstitial picks the network named by interstitialNetwork, and a failed
 * load on one network can start a load on the other when fallbackInterstitialNetwork names it.
 * showInterstitial counts calls and shows a ready ad only when the counter reaches
 * interstitialFrequency; otherwise it runs the caller's DismissListener at once. Native ads are
 * cached in two static slots, primary and secondary: showNativeAd puts a cached ad into a frame
 * and starts loading a replacement, or requests an ad straight into the frame when both slots are
 * empty, and populateNativeAdView binds the ad's assets to the inflated layout.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

import java.util.Random;

public final class AdManager {
    /**
     * Callback for what the caller does next once an interstitial is closed or skipped;
     * showInterstitial and the Facebook dismissal handler clear it after running it.
     */
    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Created by getInstance; being public and static, it can also be read or replaced directly.
     */
    public static AdManager instance;
    /**
     * Native ad cache shared by all screens; showNativeAd reads the primary slot first and nulls
     * the shown slot before preloading, so a later call does not show it again.
     */
    public static NativeAd nativeAdPrimary;
    public static NativeAd nativeAdSecondary;
    /**
     * Most recent preload loaders, replaced each time a preload starts; secondaryLoader is built
     * in showNativeAd and primaryLoader in loadNativeAd.
     */
    public static AdLoader primaryLoader;
    public static AdLoader secondaryLoader;
    public DismissListener dismissListener; // Listener voor het gedrag na het sluiten van de advertentie
    /**
     * Set when an AdMob interstitial finishes loading and nulled when a load fails;
     * showInterstitial prefers it over the Facebook ad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial = null;
    /**
     * Replaced by a new, not yet loaded ad on each loadFacebookInterstitial call, so
     * showInterstitial checks isAdLoaded before showing it.
     */
    public InterstitialAd facebookInterstitial;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Requests an AdMob interstitial; the ad reaches adMobInterstitial only from the SDK callback,
     * so it is not yet showable when this method returns.
     */
    public void loadAdMobInterstitial(Activity context) {
        // Loads run only while failures stay below maxInterstitialLoads; with a limit of 3, the
        // third failure raises the count to 3 and stops further AdMob requests until the count is
        // reset.
        if (MyApplication.maxInterstitialLoads > MyApplication.interstitialLoadFailures) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // Mode 1 adds the AdMob "npa" extra, which asks for non-personalised ads.
            if (ConsentManager.personalizationMode == 1) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, MyApplication.admobInterstitialId, requestBuilder.build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitial) {
                    adMobInterstitial = interstitial;
                    // The full-screen callback is attached as soon as the ad loads, before
                    // showInterstitial can show it.
                    adMobInterstitial.setFullScreenContentCallback(new InterstitialDismissCallback(this));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Clearing the field makes showInterstitial fall through to the Facebook ad or
                    // to a new load.
                    adMobInterstitial = null;
                    MyApplication.interstitialLoadFailures++;
                    // Switches to Facebook only when it is named as the fallback; otherwise
                    // nothing more is requested until the next load call.
                    if (MyApplication.fallbackInterstitialNetwork.equalsIgnoreCase("Facebook")) {
                        loadFacebookInterstitial(context);
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh Facebook interstitial and starts its load; readiness is read later through
     * isAdLoaded, since onAdLoaded does nothing.
     */
    public void loadFacebookInterstitial(Activity context) {
        facebookInterstitial = new InterstitialAd(context, MyApplication.facebookInterstitialId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook load error moves to AdMob only when Google is the fallback, and
                // AdMob's failure limit still applies there.
                if (MyApplication.fallbackInterstitialNetwork.equalsIgnoreCase("Google")) {
                    loadAdMobInterstitial(context);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {}

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}

            @Override
            public void onInterstitialDisplayed(Ad ad) {}

            // Runs the pending DismissListener once and clears it, then preloads the next
            // interstitial on the primary network unless skipInterstitialReload is set.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                    dismissListener = null;
                }
                if (!MyApplication.skipInterstitialReload) {
                    if (MyApplication.interstitialNetwork.equalsIgnoreCase("Google")) {
                        loadAdMobInterstitial(context);
                    } else if (MyApplication.interstitialNetwork.equalsIgnoreCase("Facebook")) {
                        loadFacebookInterstitial(context);
                    }
                }
            }
        };
        // The listener has to be part of the load config passed to loadAd, because the ad's
        // callbacks come only from that listener.
        InterstitialAd.InterstitialLoadAdConfig config = facebookInterstitial.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();
        facebookInterstitial.loadAd(config);
    }

    /**
     * Matches interstitialNetwork case-insensitively against "Google" and "Facebook"; any other
     * value loads nothing.
     */
    public void loadInterstitial(Activity context) {
        if (MyApplication.interstitialNetwork.equalsIgnoreCase("Google")) {
            loadAdMobInterstitial(context);
        } else if (MyApplication.interstitialNetwork.equalsIgnoreCase("Facebook")) {
            loadFacebookInterstitial(context);
        }
    }

    /**
     * Stored first so the Facebook dismissal handler can run it later when an ad is actually
     * shown.
     */
    public void showInterstitial(Activity context, DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        // With frequency 3 and counter 1, the first call raises the counter to 2 and the second to
        // 3, each running the listener at once; the third call matches, shows a ready ad and
        // resets the counter to 1.
        if (MyApplication.interstitialCounter ==  MyApplication.interstitialFrequency) {
            // AdMob is checked first, so a loaded AdMob ad wins even when a Facebook ad is also
            // ready.
            if (adMobInterstitial != null) {
                MyApplication.interstitialCounter = 1;
                adMobInterstitial.show(context);
                return;
            } else if (facebookInterstitial != null) {
                if (facebookInterstitial.isAdLoaded()) {
                    MyApplication.interstitialCounter = 1;
                    facebookInterstitial.show();
                    return;
                } else {
                    // No Facebook ad ready: a new load starts and the caller continues at once,
                    // while the counter stays at the frequency so the next call tries to show
                    // again.
                    loadInterstitial(context);
                    if (this.dismissListener != null) {
                        this.dismissListener.onDismissed();
                    }
                }
            } else {
                // Same handling when neither network has an ad object yet.
                loadInterstitial(context);
                if (this.dismissListener != null) {
                    this.dismissListener.onDismissed();
                }
            }
            // Cleared on the no-ad paths because the listener has already run; the show paths
            // return early and keep it for the dismissal handler.
            this.dismissListener = null;
        } else {
            // Below the frequency this call is only counted and the caller continues without an
            // ad.
            MyApplication.interstitialCounter++;
            dismissListener.onDismissed();
            this.dismissListener = null;
        }
    }

    /**
     * Does nothing unless the native network is Google. Shows a cached ad if one exists, else
     * requests one for this frame; fullLayout "Yes" picks the full layout.
     */
    public void showNativeAd(Activity context, FrameLayout adFrame, String fullLayout){
        if(MyApplication.nativeAdNetwork.equalsIgnoreCase("Google") ) {
            // With both slots empty the ad is loaded straight into this frame, so nothing appears
            // until that request succeeds.
            if( nativeAdPrimary == null && nativeAdSecondary == null) {
                requestNativeAd(context, adFrame, fullLayout);
            } else {
                if( nativeAdPrimary != null) {
                    adFrame.setVisibility(View.VISIBLE);
                    adFrame.removeAllViews();
                    NativeAdView adView;
                    // "Yes" in any case selects the full layout; any other value picks one of the
                    // two small layouts with equal chance, since nextInt(2) yields 0 or 1.
                    if (fullLayout.equalsIgnoreCase("Yes")) {
                        adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_native, null);
                    } else {
                        int randomNumber = new Random().nextInt(2);
                        if(randomNumber == 1 ) {
                            adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_native_small, null);
                        } else {
                            adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_native_small_2, null);
                        }
                    }
                    // Each layout must be a NativeAdView containing every asset ID that
                    // populateNativeAdView looks up.
                    AdManager.getInstance().populateNativeAdView(context, nativeAdPrimary, adView);
                    adFrame.addView(adView);
                    // With preloading on, both slots are emptied and a new ad is requested through
                    // the secondary loader; with it off, the slot is kept and the same ad is shown
                    // again on the next call.
                    if( !MyApplication.skipNativePreload) {
                        // laad extra native
                        nativeAdSecondary = null;
                        nativeAdPrimary = null;
                        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                        secondaryLoader = new AdLoader.Builder(context, MyApplication.admobNativeId)
                                .forNativeAd(new SecondaryNativeAdHandler())
                                .withAdListener(new SecondaryNativeAdListener())
                                .withNativeAdOptions(adOptions).build();
                        secondaryLoader.loadAd(new AdRequest.Builder().build());
                    }

                } else if( nativeAdSecondary != null) {
                    // Same display steps as above, using the secondary slot when the primary is
                    // empty.
                    adFrame.setVisibility(View.VISIBLE);
                    adFrame.removeAllViews();
                    NativeAdView adView;
                    if (fullLayout.equalsIgnoreCase("Yes")) {
                        adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_native, null);
                    } else {
                        int randomNumber = new Random().nextInt(2);
                        if(randomNumber == 1 ) {
                            adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_native_small, null);
                        } else {
                            adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.google_native_small_2, null);
                        }
                    }
                    AdManager.getInstance().populateNativeAdView(context, nativeAdSecondary, adView);
                    adFrame.addView(adView);
                    if( !MyApplication.skipNativePreload) {
                        // laad extra native
                        nativeAdPrimary = null;
                        loadNativeAd(context);
                    }
                } else {
                    requestNativeAd(context, adFrame, fullLayout);
                }
            }
        }
    }

    /**
     * Loads one native ad directly into the given frame through NativeAdDisplayHandler without
     * touching the cached slots; video assets start muted.
     */
    public void requestNativeAd(Activity context, FrameLayout adFrame, String fullLayout) {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        AdLoader adLoader = new AdLoader.Builder(context, MyApplication.admobNativeId)
                .forNativeAd(new NativeAdDisplayHandler(context, adFrame, fullLayout))
                .withAdListener(new AdListener() {
                    // Load failures are ignored, so the frame keeps whatever it showed before.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    // A click refills the same frame through showNativeAd, which uses a cached ad
                    // if one exists or sends another request.
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        showNativeAd(context, adFrame, fullLayout);
                    }
                }).withNativeAdOptions(adOptions).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Clears the secondary slot and starts a preload through primaryLoader; when the primary is
     * already empty, as in showNativeAd, calls made before the ad arrives find both slots empty
     * and request directly.
     */
    public static void loadNativeAd(Activity context) {
        nativeAdSecondary = null;
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        primaryLoader = new AdLoader.Builder(context, MyApplication.admobNativeId)
                .forNativeAd(new PrimaryNativeAdHandler())
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) { }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                }).withNativeAdOptions(adOptions).build();

        primaryLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Binds a loaded native ad to an inflated NativeAdView: looks up each asset view by ID,
     * registers it with the ad view, fills it from the ad, and finally attaches the ad.
     */
    public static void populateNativeAdView(Activity context, NativeAd nativeAd, NativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headlineView);
        MediaView mediaPlaceholder = adView.findViewById(R.id.ad_media);
        // Every ImageView the MediaView adds for image content keeps its aspect ratio and is
        // fitted centred in the media area.
        mediaPlaceholder.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        } );
        mediaPlaceholder.setMediaContent(nativeAd.getMediaContent()) ;
        AppCompatButton callToActionButton = adView.findViewById(R.id.ad_call_to_action);
        callToActionButton.setText(nativeAd.getCallToAction());
        // Random call-to-action background: nextInt(9) yields 0 to 8, a draw of 4 uses color_4,
        // and a draw of 0 keeps the layout's own background.
        int randomNumber = new Random().nextInt(9);
        if(randomNumber == 1 ) {
            callToActionButton.setBackgroundColor(ColorResolver.getColor(context, R.color.color_1));
        } else if(randomNumber == 2 ) {
            callToActionButton.setBackgroundColor(ColorResolver.getColor(context, R.color.color_2));
        } else if(randomNumber == 3 ) {
            callToActionButton.setBackgroundColor(ColorResolver.getColor(context, R.color.color_3));
        } else if(randomNumber == 4 ) {
            callToActionButton.setBackgroundColor(ColorResolver.getColor(context, R.color.color_4));
        }else if(randomNumber == 5 ) {
            callToActionButton.setBackgroundColor(ColorResolver.getColor(context, R.color.color_5));
        }else if(randomNumber == 6 ) {
            callToActionButton.setBackgroundColor(ColorResolver.getColor(context, R.color.color_6));
        }else if(randomNumber == 7 ) {
            callToActionButton.setBackgroundColor(ColorResolver.getColor(context, R.color.color_7));
        }else if(randomNumber == 8 ) {
            callToActionButton.setBackgroundColor(ColorResolver.getColor(context, R.color.color_8));
        }else if(randomNumber == 9 ) {
            callToActionButton.setBackgroundColor(ColorResolver.getColor(context, R.color.color_9));
        }
        adView.setCallToActionView(callToActionButton);
        // These registrations tell the ad view which child shows which asset; the getters below
        // return these same views, so each ID must exist in the layout or the casts and calls that
        // follow fail.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // Update the ad view with the asset contents.
        if (nativeAd.getCallToAction() == null) {
            // Each optional asset is hidden with GONE when the ad has no value for it, so its
            // space collapses, and made visible and filled when it does.
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attaching the ad comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
