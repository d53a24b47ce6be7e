/*
 * Shows a menu of game categories backed by a locally stored new-games table, and decides in
 * onCreate whether to refresh that table from the network. onCreate reads the saved fetch date
 * from preferences and the row count from DatabaseManager. When the table is empty, has no saved
 * date, or is older than MyApplication.newGamesRefreshDays, loadGames queues a GamesRequest. Its
 * GamesResponseListener refills the table and the date, and its GamesErrorListener only restores
 * the layout. Both listeners work through the public mainLayout, progressLayout, databaseManager,
 * preferences and today fields, so these must be set before loadGames runs.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AdManager;
import unnamed.ArcadeClickListener;
import unnamed.BackOrPreviewClickListener;
import unnamed.PlayOrBackClickListener;
import unnamed.BackPressListener;
import unnamed.BoardClickListener;
import unnamed.FavouriteClickListener;
import unnamed.GameClickListener;
import unnamed.ToastUtil;
import unnamed.StarToggleListener;
import unnamed.TimeoutRetryPolicy;
import unnamed.WantedShareClickListener;
import unnamed.YouTubeClickListener;

public class MainGamesPixActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Last saved fetch date in dd/MM/yyyy form, or empty when preferences hold none.
     */
    public String oldDate;
    public SimpleDateFormat dateFormat;
    /**
     * Today's date in dd/MM/yyyy form; GamesResponseListener stores this exact string as the new
     * fetch date after a full refill.
     */
    public String today;
    /**
     * Hidden while a request is pending; whichever listener runs makes it visible again and hides
     * progressLayout.
     */
    public LinearLayout mainLayout;
    public RelativeLayout progressLayout;
    public DatabaseManager databaseManager;
    public SharedPreferences preferences;
    public LottieAnimationView starAnimation;

    /**
     * Hides the menu behind the progress view and queues the request on the app-wide queue, then
     * returns at once. The views are swapped back later by the response or error listener, on
     * success or failure.
     */
    public final void loadGames() {
        progressLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        // Decode the base64 string using Base64 class
        String encoded = "aHR0cHM6Ly9nYW1lcy5nYW1lcGl4LmNvbS9nYW1lcz9zaWQ9NUdHQUcmb3JkZXI9cQ==";
        byte[] decodedBytes = Base64.decode(encoded, Base64.DEFAULT);
        String decoded = new String(decodedBytes, StandardCharsets.UTF_8);

        GamesRequest request = new GamesRequest(
                decoded,
                new GamesResponseListener(this),
                new GamesErrorListener(this)
        );
        // Assigned before the request is added to the queue, so the queued request already carries
        // this policy.
        request.retryPolicy = new TimeoutRetryPolicy(20000);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_main_pix);
        databaseManager = new DatabaseManager(this);
        // "MyPref" and the key "OldDateNewGames" are shared with
        // GamesResponseListener, which stores the fetch date there.
        preferences = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        mainLayout = findViewById(R.id.llMainView);
        progressLayout = findViewById(R.id.rlProgressBar);

        findViewById(R.id.backImage).setOnClickListener(new PlayOrBackClickListener(this, 2));
        findViewById(R.id.rlAdventure).setOnClickListener(new StarToggleListener(this, 3));
        findViewById(R.id.rlArcade).setOnClickListener(new ArcadeClickListener(this, 1));
        findViewById(R.id.rlBoard).setOnClickListener(new BoardClickListener(this, 1));
        findViewById(R.id.rlClassics).setOnClickListener(new BackPressListener(this, 4));
        findViewById(R.id.rlJunior).setOnClickListener(new YouTubeClickListener(this, 2));
        findViewById(R.id.rlPuzzleLogic).setOnClickListener(new BackOrPreviewClickListener(3, this));
        findViewById(R.id.rlSportsRacing).setOnClickListener(new GameClickListener(this, 4));
        findViewById(R.id.rlStrategy).setOnClickListener(new WantedShareClickListener(this, 1));

        // An empty default when the key is absent, which the branch below treats as never fetched.
        oldDate = preferences.getString("OldDateNewGames", "");
        // The pattern has no time of day, so both parsed dates fall at the start of their day and
        // compare by calendar day.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

        // Reload when the table is empty, was never filled, or is older than the refresh interval
        Cursor storedRows = databaseManager.fetchNewGamesTable();
        if (storedRows.getCount() != 0) {

            if (!oldDate.equalsIgnoreCase("")) {
                try {
                    Date storedDate = dateFormat.parse(oldDate);
                    Date todayDate = dateFormat.parse(today);
                    // abs makes a saved date after today count the same as one before it. For
                    // example, a date saved nine days ago gives 9 × 86400000 ms, so
                    // differenceDates is 9. With a threshold of 7 that reloads, but a gap of
                    // exactly 7 does not, because the test is strictly greater.
                    long diff = Math.abs(todayDate.getTime() - storedDate.getTime());
                    long differenceDates = diff / (24 * 60 * 60 * 1000);

                    if (differenceDates > MyApplication.newGamesRefreshDays) {
                        // When the table is stale but the device is offline, the old rows stay in
                        // use and only a toast is shown.
                        if (MyApplication.getInstance().isNetworkAvailable(MainGamesPixActivity.this)) {
                            loadGames();
                        } else {
                            ToastUtil.makeToast(MainGamesPixActivity.this, getString(R.string.no_internet_connection)).show();
                        }
                    }
                } catch (Exception e) {
                    // A saved date that fails to parse ends up here, so no reload happens and the
                    // existing rows are kept.
                    e.printStackTrace();
                }
            } else {
                // Rows exist but no fetch date was ever saved, for example when an earlier refill
                // stopped partway, so reload when online.
                if (!MyApplication.getInstance().isNetworkAvailable(MainGamesPixActivity.this)) {
                    ToastUtil.makeToast(MainGamesPixActivity.this, getString(R.string.no_internet_connection)).show();
                } else {
                    loadGames();
                }
            }
        } else {
            // Empty table: there is nothing to show, so fetch when online, or else only warn.
            if (!MyApplication.getInstance().isNetworkAvailable(MainGamesPixActivity.this)) {
                ToastUtil.makeToast(MainGamesPixActivity.this, getString(R.string.no_internet_connection)).show();
            } else {
                loadGames();
            }
        }
        // Only the row count is read, so the cursor is closed once the decision is made.
        storedRows.close();

        starAnimation = findViewById(R.id.imgStar);
        starAnimation.setAnimation("if_heart_button.json");
        starAnimation.setOnClickListener(new FavouriteClickListener(4, this));
        // With the flag "No", the native ad is placed once, at creation. With "Yes", onResume
        // places it instead. nativeAdLoaded is cleared before each placement in both paths.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(MainGamesPixActivity.this, adContainer, "No");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to this screen, so with "Yes" a new native ad is requested each
        // time.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(MainGamesPixActivity.this, adContainer, "No");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
