/*
 * Shows the games of one category in a three-column grid, taking the category id and title from
 * the intent. onCreate first reads the games cached in the local database for that id; only when
 * none are cached does it request them from the backend, handing the asynchronous answer to
 * GamesResponseCallback together with this activity. A native ad is shown either once in onCreate
 * or on every onResume, depending on MyApplication.nativeAdOnResume. Tapping a game shows an
 * interstitial, and GameSelectListener then receives the chosen game.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;
import com.torvavel.ps2games.pspgames.network.response.GamesResponse;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.BackOrGamePageClickListener;
import unnamed.GameListAdapter;
import unnamed.GamesApi;
import unnamed.GamesResponseCallback;
import unnamed.ApiClient;
import unnamed.GameSelectListener;
import unnamed.StarClickListener;
import unnamed.ToastUtil;

import retrofit2.Call;

/**
 * TopGamesActivity - Displays all games for a specific category in a 3-column grid
 * <p>
 * Features:
 * - 3-column grid layout for game selection
 * - Local database caching for offline support
 * - Backend API integration via ApiClient
 * - Native and interstitial ads
 * - Lottie animation chosen from an app-wide index
 * </p>
 * <p>
 * Data Flow:
 * 1. Intent passes: id (category ID), name (category title)
 * 2. Load games from local database if available
 * 3. If empty, fetch from backend API
 * 4. Display in 3-column RecyclerView
 * 5. On game click: show ad, then hand the game to the selection listener
 * </p>
 */
public class TopGamesActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {
    public static final int DEFAULT_VALUE = 0;
    // UI Components
    public RecyclerView recyclerView;
    /**
     * Filled from the database cursor in onCreate; this is the list the grid adapter is built on.
     */
    public ArrayList<Gamezop> games;
    // Data from intent extras
    public String categoryName, gameCategory;
    /**
     * Set from the "id" extra, falling back to 1 when the intent carries none; it selects both the
     * cached rows and the backend request.
     */
    public int categoryId;
    // Services
    public DatabaseManager databaseManager;
    public SharedPreferences preferences;
    // Loading state
    public RelativeLayout progressLayout;
    // Animated star icon
    public LottieAnimationView starAnimation;

    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);

        databaseManager = new DatabaseManager(TopGamesActivity.this);
        preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

        games = new ArrayList<>();

        // Get intent extras
        categoryId = getIntent().getIntExtra("id", 1);
        categoryName = getIntent().getStringExtra("name");


        // Setup UI header
        final TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText(categoryName);

        // Back button
        findViewById(R.id.backImage).setOnClickListener(new BackOrGamePageClickListener(TopGamesActivity.this, 0));

        progressLayout = findViewById(R.id.rlProgressBar);
        recyclerView = findViewById(R.id.recyclerview_action);
        recyclerView.setLayoutManager(new GridLayoutManager(3));

        // Load games from database
        Cursor cursor = databaseManager.fetchGamesDataTable(categoryId);

        // Any cached row for this category wins, so the backend is asked only when the table holds
        // no games for this id.
        if (cursor.getCount() != 0) {
            // Load from cache if data exists
            if (cursor.moveToFirst()) {
                do {
                    Gamezop game = new Gamezop();
                    // Column names must match those DatabaseManager returns; the "Id" column goes
                    // into gamePlays, and cached games always get an empty description.
                    game.setName(cursor.getString(cursor.getColumnIndex("title")));
                    game.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    game.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    game.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    game.setGamePlays(cursor.getInt(cursor.getColumnIndex("Id")));
                    game.setDescription("");
                    games.add(game);
                } while (cursor.moveToNext());
            }
            // The activity implements GameListAdapter.OnGameClickListener and is handed to the
            // adapter, which is how taps reach onGameClick.
            recyclerView.setAdapter(new GameListAdapter(games, this, this));
        } else {
            // No cache - fetch from backend
            if (MyApplication.getInstance().isNetworkAvailable(this)) {
                // The request runs asynchronously, so onCreate carries on at once; the answer is
                // handled by GamesResponseCallback, which is given this activity.
                progressLayout.setVisibility(View.VISIBLE);
                GamesApi api = ApiClient.getInstance().apiService.get();
                // The category id is sent as a string, the second argument is always "0", and the
                // package name is sent alongside.
                Call<GamesResponse> gamesCall = api.getGames(String.valueOf(categoryId), "0", this.getPackageName());
                gamesCall.enqueue(new GamesResponseCallback(TopGamesActivity.this));
            } else {
                // Offline with no cache, only the toast appears and the grid gets no adapter.
                ToastUtil.makeToast(TopGamesActivity.this, getString(R.string.no_internet_connection)).show();
            }
        }
        // Closed on every path; the network branch does not read the cursor, so closing it before
        // the answer arrives is harmless.
        cursor.close();

        // Setup animated star icon
        starAnimation = findViewById(R.id.imgStar);

        // Pick the star animation from the app-wide index
        int animationIndex = MyApplication.getInstance().getFragmentIndex();
        // Indexes 1 and 2 share a file, and any value outside 0 to 9 leaves the view without an
        // animation set by this code. Example: an index of 5 loads sports.json.
        if (animationIndex == 0) {
            starAnimation.setAnimation("table_tennis.json");
        } else if (animationIndex == 1) {
            starAnimation.setAnimation("if_new_games.json");
        } else if (animationIndex == 2) {
            starAnimation.setAnimation("if_new_games.json");
        } else if (animationIndex == 3) {
            starAnimation.setAnimation("spin_wheel.json");
        } else if (animationIndex == 4) {
            starAnimation.setAnimation("puzzle.json");
        } else if (animationIndex == 5) {
            starAnimation.setAnimation("sports.json");
        } else if (animationIndex == 6) {
            starAnimation.setAnimation("strategy.json");
        } else if (animationIndex == 7) {
            starAnimation.setAnimation("if_game1.json");
        } else if (animationIndex == 8) {
            starAnimation.setAnimation("if_game2.json");
        } else if (animationIndex == 9) {
            starAnimation.setAnimation("if_tiger.json");
        }

        starAnimation.setOnClickListener(new StarClickListener(TopGamesActivity.this, 0));

        // Show native Google ad
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            // With nativeAdOnResume "No" the ad is requested once here; with "Yes" onResume
            // requests it instead, which also covers the first start because onResume follows
            // onCreate. Any other value shows no native ad. nativeAdLoaded is cleared before each
            // request.
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(TopGamesActivity.this, adContainer, "No");
        }

    }

    /**
     * onResume - Refresh ads on return
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to this screen, so with "Yes" a fresh native ad request is made
        // each time.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(TopGamesActivity.this, adContainer, "No");
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * OnGameClickListener implementation - Launches game with ad
     * <p>
     * Shows an interstitial ad, then passes the game to GameSelectListener.
     * </p>
     */
    @Override
    public final void onGameClick(Gamezop game) {
        // Show interstitial ad before launching game
        AdManager.getInstance().showInterstitial(TopGamesActivity.this, new GameSelectListener(TopGamesActivity.this, game));
    }

}
