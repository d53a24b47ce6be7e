/*
 * Created once per process, onCreate publishes this object as instance, makes the app-open manager
 * and draws a random rating count. The static fields are process-wide settings whose built-in
 * values hold until overwritten. Network requests go through one lazily built Volley queue that
 * passes every URL through rewriteUrl. The game and quiz helpers all end in a VIEW intent on the
 * current gameUrl or quizUrl.
 */
package com.torvavel.ps2games.pspgames.extra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

/**
 * The app's settings (filled from the config server by StartupResponseListener), its request
 * queue and the app-open ad manager.
 */
public class MyApplication extends Application {

    /**
     * System property naming a server that takes every request as {@code <server>/?url=<URL>}.
     */
    public static final String PROXY_PROPERTY = "pspgames.proxy";

    /**
     * Null until onCreate runs, so getInstance returns null before the Application is created.
     */
    public static MyApplication instance;

    /**
     * The URLs are read at call time by openGame and openQuiz, but baseUrl is read only when
     * ApiClient is first built, so a later change reaches the intents but not an existing client.
     */
    public static String baseUrl = "http://localhost";
    public static String gameUrl = "http://localhost/static/game.html";
    public static String quizUrl = "http://localhost/static/quiz.html";

    public static String splashAdType = "Google";
    public static String splashInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String appOpenAdNetwork = "Google";
    public static String appOpenAdUnitId = "ca-app-pub-3940256099942544/9257395921";
    public static String interstitialNetwork = "Google";
    public static String fallbackInterstitialNetwork = "Facebook";
    public static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String facebookInterstitialId = "IMG_16_9_APP_INSTALL#0";
    public static String nativeAdNetwork = "Google";
    public static String admobNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdPreload = "Yes";
    public static String nativeAdOnResume = "No";
    public static String welcomeScreenMode = "Yes";
    public static String showExitDialog = "Yes";
    public static String immediateUpdate = "No";
    public static String showGamesIcon = "Yes";
    public static String dailyPromptEnabled = "No";
    public static String dailyPromptType = "Game";
    public static int interstitialFrequency = 3;
    public static int maxInterstitialLoads = 3;
    public static boolean skipInterstitialReload = false;
    public static boolean skipNativePreload = false;
    public static int gamesRefreshDays = 3;
    public static int refreshDays = 3;
    public static int cacheRefreshDays = 3;
    public static int newGamesRefreshDays = 3;

    public static String adKey1 = "";
    public static String adKey2 = "";
    public static String adKey3 = "";
    public static int interstitialCounter = 1;
    public static int interstitialLoadFailures = 0;
    public static boolean isSplashShowing;
    public static boolean isExitDialogAd;
    public static boolean backPressed;
    public static boolean nativeAdLoaded;

    public AppOpenManager appOpenManager;
    public RequestQueue requestQueue;
    public int ratingCount;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenManager = new AppOpenManager(this);
        // nextInt(900) yields 0 to 899, so the count lies from 100 to 999 (0 gives 100, 899 gives
        // 999) and stays fixed for the process.
        ratingCount = 100 + new Random().nextInt(900);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Built on the first request and reused after that.
        if (requestQueue == null) {
            // HurlStack calls rewriteUrl for each request before it opens the connection.
            requestQueue = Volley.newRequestQueue(this, new HurlStack(MyApplication::rewriteUrl));
        }
        requestQueue.add(request);
    }

    private static String rewriteUrl(String url) {
        // The property is read on every request, so setting or clearing it takes effect on the
        // next request even after the queue exists.
        String proxy = System.getProperty(PROXY_PROPERTY);
        if (proxy == null) {
            return url;
        }
        try {
            return proxy + "/?url=" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Unreachable in practice, since every Java platform must support UTF-8.
            throw new IllegalStateException(e);
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public void openGame(Activity activity) {
        // If no installed app handles the VIEW intent, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gameUrl)));
    }

    public void openQuiz(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(quizUrl)));
    }

    /**
     * The back-press, prompt and daily variants below all open the same gameUrl.
     */
    public void openBackPressGame(Activity activity) {
        openGame(activity);
    }

    public void showGamePrompt(Activity activity) {
        openGame(activity);
    }

    public void openDailyGame(Activity activity) {
        openGame(activity);
    }

    public void showDailyGame(Activity activity) {
        openGame(activity);
    }

    /**
     * All quiz variants likewise open quizUrl.
     */
    public void openBackPressQuiz(Activity activity) {
        openQuiz(activity);
    }

    public void showQuizPrompt(Activity activity) {
        openQuiz(activity);
    }

    public void openDailyQuiz(Activity activity) {
        openQuiz(activity);
    }

    public void showDailyQuiz(Activity activity) {
        openQuiz(activity);
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public int getRating() {
        return getRatingCount();
    }

    public int getRatingNumber() {
        return getRatingCount();
    }

    public int getAnimationIndex() {
        // A new draw from 0 to 9 on every call, so each index method below can return a different
        // value.
        return new Random().nextInt(10);
    }

    public int getFragmentIndex() {
        return getAnimationIndex();
    }

    public int getStarAnimationIndex() {
        return getAnimationIndex();
    }

    /**
     * The body is empty, so initActivity and prepareActivity have no effect.
     */
    public void setupActivity(Activity activity) {
    }

    public void initActivity(Activity activity) {
        setupActivity(activity);
    }

    public void prepareActivity(Activity activity) {
        setupActivity(activity);
    }
}
