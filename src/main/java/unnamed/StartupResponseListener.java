/*
 * Parses the config body into a JSONObject and copies each known key into a static field of
 * MyApplication or DatabaseManager, passing that field's current value as the fallback. Only the
 * JSONObject constructor throws JSONException here, since the opt readers never do, so either the
 * body parses and every key present is applied, or nothing changes. loadSplashAd sits after the
 * try block, so the splash proceeds in both cases.
 */
package unnamed;

import com.android.volley.Response;
import com.torvavel.ps2games.pspgames.Activity.SplashScreen;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the config JSON (keys named as the settings), keeping the current value of any key it
 * lacks, then runs the splash ad. A body that is not JSON leaves every setting as it was.
 */
public final class StartupResponseListener implements Response.Listener<String> {
    public final SplashScreen splashScreen;

    public StartupResponseListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Example: a body of {"interstitialFrequency":3} changes only that field; every other
            // read returns its own current value as the fallback, so the field stays as it was.
            JSONObject config = new JSONObject(response);
            // Android's optString turns a non-string value into text, so a number stored under a
            // string key arrives as its decimal text, for example 5 becomes "5".
            MyApplication.baseUrl = config.optString("baseUrl", MyApplication.baseUrl);
            MyApplication.gameUrl = config.optString("gameUrl", MyApplication.gameUrl);
            MyApplication.quizUrl = config.optString("quizUrl", MyApplication.quizUrl);
            MyApplication.splashAdType = config.optString("splashAdType", MyApplication.splashAdType);
            MyApplication.splashInterstitialId = config.optString("splashInterstitialId", MyApplication.splashInterstitialId);
            MyApplication.appOpenAdNetwork = config.optString("appOpenAdNetwork", MyApplication.appOpenAdNetwork);
            MyApplication.appOpenAdUnitId = config.optString("appOpenAdUnitId", MyApplication.appOpenAdUnitId);
            MyApplication.interstitialNetwork = config.optString("interstitialNetwork", MyApplication.interstitialNetwork);
            MyApplication.fallbackInterstitialNetwork = config.optString("fallbackInterstitialNetwork", MyApplication.fallbackInterstitialNetwork);
            MyApplication.admobInterstitialId = config.optString("admobInterstitialId", MyApplication.admobInterstitialId);
            MyApplication.facebookInterstitialId = config.optString("facebookInterstitialId", MyApplication.facebookInterstitialId);
            MyApplication.nativeAdNetwork = config.optString("nativeAdNetwork", MyApplication.nativeAdNetwork);
            MyApplication.admobNativeId = config.optString("admobNativeId", MyApplication.admobNativeId);
            MyApplication.nativeAdPreload = config.optString("nativeAdPreload", MyApplication.nativeAdPreload);
            MyApplication.nativeAdOnResume = config.optString("nativeAdOnResume", MyApplication.nativeAdOnResume);
            MyApplication.welcomeScreenMode = config.optString("welcomeScreenMode", MyApplication.welcomeScreenMode);
            MyApplication.showExitDialog = config.optString("showExitDialog", MyApplication.showExitDialog);
            MyApplication.immediateUpdate = config.optString("immediateUpdate", MyApplication.immediateUpdate);
            MyApplication.showGamesIcon = config.optString("showGamesIcon", MyApplication.showGamesIcon);
            MyApplication.dailyPromptEnabled = config.optString("dailyPromptEnabled", MyApplication.dailyPromptEnabled);
            MyApplication.dailyPromptType = config.optString("dailyPromptType", MyApplication.dailyPromptType);
            // optInt accepts numbers and numeric strings and drops any fraction, so 2.9 or "2.9"
            // gives 2; text that is not a number keeps the current value.
            MyApplication.interstitialFrequency = config.optInt("interstitialFrequency", MyApplication.interstitialFrequency);
            MyApplication.maxInterstitialLoads = config.optInt("maxInterstitialLoads", MyApplication.maxInterstitialLoads);
            // optBoolean accepts a boolean or the strings true and false in any letter case; any
            // other value keeps the current setting.
            MyApplication.skipInterstitialReload = config.optBoolean("skipInterstitialReload", MyApplication.skipInterstitialReload);
            MyApplication.skipNativePreload = config.optBoolean("skipNativePreload", MyApplication.skipNativePreload);
            MyApplication.gamesRefreshDays = config.optInt("gamesRefreshDays", MyApplication.gamesRefreshDays);
            MyApplication.refreshDays = config.optInt("refreshDays", MyApplication.refreshDays);
            MyApplication.cacheRefreshDays = config.optInt("cacheRefreshDays", MyApplication.cacheRefreshDays);
            MyApplication.newGamesRefreshDays = config.optInt("newGamesRefreshDays", MyApplication.newGamesRefreshDays);
            // DatabaseManager's ab, bc and cd are read under keys with the same names and follow
            // the same keep-if-absent rule.
            DatabaseManager.ab = config.optString("ab", DatabaseManager.ab);
            DatabaseManager.bc = config.optString("bc", DatabaseManager.bc);
            DatabaseManager.cd = config.optString("cd", DatabaseManager.cd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after every assignment above, so whatever the splash does next already sees
        // the updated settings.
        splashScreen.loadSplashAd();
    }
}
