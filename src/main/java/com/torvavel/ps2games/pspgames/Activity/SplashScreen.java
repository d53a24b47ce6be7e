/*
 * Runs the launch screen. onCreate starts a consent-information update and initializes both ad
 * SDKs, then either asks for storage or media permissions or, if they are held and a network is
 * available, queues the startup configuration request. loadSplashAd decodes ad keys into
 * MyApplication, preloads ads and shows the splash ad chosen by MyApplication.splashAdType; the
 * Google, Facebook and no-ad paths end in openNextScreen, and the app-open path hands an
 * AppOpenFinishCallback to the app-open manager. openNextScreen picks the welcome or main activity
 * from MyApplication.welcomeScreenMode and finishes this one. Both methods call equalsIgnoreCase
 * on static MyApplication strings, so those must be non-null before either runs.
 */
package com.torvavel.ps2games.pspgames.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.AppOpenContentCallback;
import com.torvavel.ps2games.pspgames.extra.AppOpenLoadCallback;
import com.torvavel.ps2games.pspgames.extra.AppOpenManager;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdsInitListener;
import unnamed.AppOpenFinishCallback;
import unnamed.ConsentErrorListener;
import unnamed.ConsentInformationImpl;
import unnamed.ConsentManager;
import unnamed.ConsentRequestParams;
import unnamed.ConsentUpdateListener;
import unnamed.ConsentUpdateTask;
import unnamed.PermissionRequestHelper;
import unnamed.SelectedCountriesStore;
import unnamed.SelfPermissionHelper;
import unnamed.StartupErrorListener;
import unnamed.StartupResponseListener;
import unnamed.TimeoutRetryPolicy;
import unnamed.ToastUtil;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends AppCompatActivity {

    /**
     * Google interstitial shown by loadSplashAd; SplashAdCallback nulls it once it is shown,
     * dismissed or fails to show, so the same ad object is not shown again.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = null;
    /**
     * Kept as a field because the listener's onAdLoaded shows it after loadAd has already
     * returned.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;
    /**
     * Passed to PermissionRequestHelper and matched in onRequestPermissionsResult, so results for
     * other request codes are ignored.
     */
    public final int permissionRequestCode = 101;
    /**
     * Filled in onCreate by SDK level and reused for the permission check and the request.
     */
    public String[] permissions;

    @SuppressLint("CustomSplashScreen")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the splash layout is drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        // Stays true until openNextScreen clears it when leaving this screen.
        MyApplication.isSplashShowing = true;
        // Assigned before it is read back below, because every consent object is taken from this
        // instance.
        ConsentManager.instance = new ConsentManager(this);
        getString(R.string.privacy_url);
        ConsentManager consentManager = ConsentManager.instance;
        if (consentManager == null) {
            throw new NullPointerException("Please call withContext first");
        }

        // Request an update of the ad consent information
        ConsentRequestParams.Builder paramsBuilder = new ConsentRequestParams.Builder();
        // The consent request is not tagged as coming from a user under the age of consent.
        paramsBuilder.tagForUnderAgeOfConsent = false;
        ConsentRequestParams params = new ConsentRequestParams(paramsBuilder);
        Activity consentActivity = consentManager.activity;
        ConsentUpdateListener updateListener = new ConsentUpdateListener(consentManager);
        ConsentErrorListener errorListener = new ConsentErrorListener(6, consentManager);
        ConsentInformationImpl consentInformation = consentManager.consentClient.consentInformation;
        ConsentUpdateTask updateTask = new ConsentUpdateTask(consentInformation, consentActivity, params, updateListener, errorListener);
        // The update task is given to the executor owned by the consent information rather than
        // run inline, so its outcome reaches the update and error listeners later.
        consentInformation.executor.execute(updateTask);
        MobileAds.initialize(this, new AdsInitListener());

        // Devices in this list get Google test ads; the configuration is set right after
        // initialization so later requests use it.
        List<String> testDeviceIds = Arrays.asList("E426F4D6C932D07AA5E2906CEC9BC499", "D0A56B681314B4A1D554603D53059679");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // The same kind of test-device list is registered for Audience Network.
        List<String> testDevices = Arrays.asList("e6d05c70-f477-47f0-be07-ed46cb8d37a4");
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevices(testDevices);
        // Check if permission is granted, request if not
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // On SDK levels above S_V2, only READ_MEDIA_IMAGES is requested; on S_V2 and below,
            // both external-storage permissions are requested.
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        boolean permissionsGranted = true;
        // Runtime permissions exist only from M. Below M the flag stays true and the startup
        // request goes out at once, and the loop stops at the first permission that is not
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (SelfPermissionHelper.check(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                    break;
                }
            }
        }

        // If any permission is missing, the startup request waits for onRequestPermissionsResult;
        // otherwise it is sent now.
        if (!permissionsGranted) {
            PermissionRequestHelper.request(this, permissions, permissionRequestCode);
        } else {
            if (MyApplication.getInstance().isNetworkAvailable(this)) {
                sendStartupRequest();
            } else {
                // Without a network, only a toast is shown and no request is queued from here.
                ToastUtil.makeToast(this, getString(R.string.no_internet_connection)).show();
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs once the permission dialog closes, with the same network check as onCreate.
        if (requestCode == permissionRequestCode) {
            // The startup request needs neither permission, so the app goes on whether they were
            // granted or denied.
            if (MyApplication.getInstance().isNetworkAvailable(this)) {
                sendStartupRequest();
            } else {
                ToastUtil.makeToast(this, getString(R.string.no_internet_connection)).show();
            }
        }
    }

    /**
     * Branches on splashAdType, compared case-insensitively: "AppOpen", "Google" and "Facebook"
     * each load their own ad, and any other value goes straight to openNextScreen. The native ad
     * preload depends on nativeAdPreload being "Yes", while an interstitial is always preloaded
     * first.
     */
    public final void loadSplashAd() {
        // Each key is decoded as UTF-8 and stored on MyApplication before any AdManager load
        // below.
        String adKey1 = new String(Base64.decode(DatabaseManager.ab, Base64.DEFAULT), StandardCharsets.UTF_8);
        String adKey2 = new String(Base64.decode(DatabaseManager.bc, Base64.DEFAULT), StandardCharsets.UTF_8);
        String adKey3 = new String(Base64.decode(DatabaseManager.cd, Base64.DEFAULT), StandardCharsets.UTF_8);
        MyApplication.adKey1 = adKey1;
        MyApplication.adKey2 = adKey2;
        MyApplication.adKey3 = adKey3;

        if (MyApplication.nativeAdPreload.equalsIgnoreCase("Yes")) {
            AdManager.getInstance().loadNativeAd(this);
        }
        AdManager.getInstance().loadInterstitial(this);

        if (MyApplication.splashAdType.equalsIgnoreCase("AppOpen")) {
            MyApplication myApplication = (MyApplication) getApplication();

            // The same finish callback is wrapped for the load path and the show path, and it is
            // called directly when the app-open network is not Google.
            AppOpenFinishCallback finishCallback = new AppOpenFinishCallback(2, this);

            AppOpenManager appOpenManager = myApplication.appOpenManager;
            if (MyApplication.appOpenAdNetwork.equalsIgnoreCase("Google")) {
                // If an app-open ad is already showing or none is cached, a new one is loaded with
                // a load callback that wraps finishCallback. Otherwise the cached ad is shown at
                // once with a content callback that wraps it.
                if (AppOpenManager.isShowingAd || !appOpenManager.isAdAvailable()) {
                    appOpenManager.loadCallback = new AppOpenLoadCallback(appOpenManager, finishCallback);
                    AdRequest request = new AdRequest.Builder().build();
                    // When personalizationMode is 1, the request is rebuilt with the AdMob extra
                    // "npa" set to "1", which asks for non-personalized ads.
                    if (ConsentManager.personalizationMode == 1) {
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    }
                    // Loads in portrait through the application held by the app-open manager,
                    // reporting to the load callback set just above.
                    AppOpenAd.load(appOpenManager.application, MyApplication.appOpenAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenManager.loadCallback);
                } else {
                    appOpenManager.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(appOpenManager, finishCallback));
                    appOpenManager.appOpenAd.show(this);
                }
            } else {
                // Any app-open network other than "Google" shows no ad and finishes at once.
                finishCallback.onFinish();
            }
        }
        else if (MyApplication.splashAdType.equalsIgnoreCase("Google")) {
            AdRequest request = new AdRequest.Builder().build();
            // Same non-personalized rule as the app-open request above.
            if (ConsentManager.personalizationMode == 1) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }
            // On load, the ad is stored, given a SplashAdCallback and shown; that callback then
            // opens the next screen when the ad is dismissed or fails to show.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(SplashScreen.this, MyApplication.splashInterstitialId, request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd loadedInterstitialAd) {
                    interstitialAd = loadedInterstitialAd;
                    // The callback is attached before show so that the dismissal and failure
                    // events reach SplashAdCallback.
                    interstitialAd.setFullScreenContentCallback(new SplashAdCallback(SplashScreen.this));
                    if (interstitialAd != null) {
                        interstitialAd.show(SplashScreen.this);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // A load failure skips the ad and opens the next screen at once.
                    interstitialAd = null;openNextScreen();
                }
            });
        } else if (MyApplication.splashAdType.equalsIgnoreCase("Facebook")) {
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(SplashScreen.this, MyApplication.facebookInterstitialId);

            // Only dismissal and error move on; the displayed, click and impression events do
            // nothing.
            InterstitialAdListener adListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    openNextScreen();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    openNextScreen();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Shown as soon as it loads, so the splash waits only for the load.
                    facebookInterstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener travels in the load config, so it has to be built before loadAd is
            // called.
            InterstitialAd.InterstitialLoadAdConfig interstitialAdConfig = facebookInterstitialAd.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();
            facebookInterstitialAd.loadAd(interstitialAdConfig);
        } else {
            // An unrecognized splashAdType shows no ad.
            openNextScreen();
        }
    }

    /**
     * Clears the splash flag, prefetches a Google app-open ad for later if none is cached or one
     * is showing, then chooses the next activity from welcomeScreenMode.
     */
    public final void openNextScreen() {
        MyApplication.isSplashShowing = false;
        AppOpenManager appOpenManager = MyApplication.getInstance().appOpenManager;
        if (MyApplication.appOpenAdNetwork.equalsIgnoreCase("Google")) {
            if (AppOpenManager.isShowingAd || !appOpenManager.isAdAvailable()) {
                appOpenManager.fetchAd();
            }
        }
        Intent intent = null;
        if (MyApplication.welcomeScreenMode.equalsIgnoreCase("Yes")) {
            // A null saved list is treated as empty. With no saved entries the welcome screen
            // opens, and with one or more the main screen opens.
            List<String> countryList = SelectedCountriesStore.getSelected(this);
            if (countryList == null) {
                countryList = new ArrayList<>();
            }
            if(countryList.size() == 0){
                intent = new Intent(getApplicationContext(), PSPWelcomeActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), PSPMainActivity.class);
            }
        } else if (MyApplication.welcomeScreenMode.equalsIgnoreCase("No")) {
            // Reset selected countries when the state is "No"
            SelectedCountriesStore.saveSelected(this, new ArrayList<>());
            // The saved list was just emptied, so this mode shows the welcome screen on every
            // launch.
            intent = new Intent(getApplicationContext(), PSPWelcomeActivity.class);
        } else if (MyApplication.welcomeScreenMode.equalsIgnoreCase("None")) {
            // "None" always skips the welcome screen.
            intent = new Intent(getApplicationContext(), PSPMainActivity.class);
        } else {
            // Any other mode starts nothing and leaves the splash open, with isSplashShowing
            // already false.
            return;
        }

        if (intent != null) {
            startActivity(intent);
            // Finishing the splash keeps Back on the next screen from returning here.
            finish();
        }
    }

    /**
     * Builds a SplashRequest whose response and error listeners are bound to this activity, then
     * adds it to the application's request queue.
     */
    public final void sendStartupRequest()
    {
        // The config address is decoded from Base64 each time the request is built.
        String configUrl = new String(Base64.decode("aHR0cDovL2lnc3RvcnltYWtlci54eXovR2FtZXMvQWRzL2Fkc19wc3BfZ2FtZXMuanNvbg==", Base64.DEFAULT), StandardCharsets.UTF_8);


        SplashRequest request = new SplashRequest(configUrl,
                new StartupResponseListener(this),
                new StartupErrorListener(5, this));


        int socketTimeout = 20000;
        // The retry policy is set before the request is queued, so it applies from the first send.
        request.retryPolicy = new TimeoutRetryPolicy(socketTimeout);


        MyApplication.getInstance().addToRequestQueue(request);
    }
}
