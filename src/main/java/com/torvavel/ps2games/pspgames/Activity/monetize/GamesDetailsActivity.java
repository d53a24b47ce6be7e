/*
 * Lists the games of one category in a three-column grid. It reads them from the best-games table
 * for that category and falls back to a network fetch when no rows exist. Rows become Gamezop
 * entries for a GameListAdapter that reports taps back to this activity. A tap goes through
 * AdManager.showInterstitial with a BestGameLaunchAction. The toolbar back button returns a
 * "BackPressed" result to the caller. Native ads follow the MyApplication.nativeAdOnResume switch,
 * loading either in onCreate or on every resume.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.ToastUtil;
import unnamed.GamezopService;
import unnamed.BestGameLaunchAction;
import unnamed.BestGamesCallback;
import unnamed.GameListAdapter;
import unnamed.YouTubeClickListener;

public class GamesDetailsActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {

    /**
     * This fallback category is used for both the database query and the request when the intent
     * has no "category" extra.
     */
    public static final int DEFAULT_CATEGORY = 0;
    public RelativeLayout progressLayout;
    public RecyclerView gamesRecyclerView;

    public ArrayList<Gamezop> games;
    public DatabaseManager databaseManager;

    public int category = 0;
    public String title = "";
    public String subtitle = "";

    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);

        databaseManager = new DatabaseManager(this);

        Intent intent = getIntent();
        category = intent.getIntExtra("category", DEFAULT_CATEGORY);
        // The title is kept in the field as well as shown. It is null when the intent has no
        // "title" extra.
        title = intent.getStringExtra("title");
        TextView titleView = findViewById(R.id.txtTitle);
        titleView.setText(title);

        // Only this button sets RESULT_OK with "result" = "BackPressed". The system back key is
        // not overridden, so it finishes with the default canceled result and no data.
        findViewById(R.id.backImage).setOnClickListener(v -> {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", "BackPressed");
            setResult(RESULT_OK, resultIntent);
            finish();
        });

        progressLayout = findViewById(R.id.rlProgressBar);
        gamesRecyclerView = findViewById(R.id.recyclerview_action);
        gamesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        games = new ArrayList<>();

        // Unlike the other lists, this query is filtered by category, so each category has its own
        // cached rows.
        Cursor cursor = databaseManager.fetchBestGamesTable(category);
        // Zero rows for this category means the list has to come from the network. The result is
        // then handled by BestGamesCallback, which is built with this activity.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Gamezop game = new Gamezop();
                    game.setName(cursor.getString(cursor.getColumnIndex("title")));
                    game.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    game.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    game.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    // Copies the table's Id column into the game through setGamePlays. Description
                    // is always empty for rows loaded from the table.
                    game.setGamePlays(cursor.getInt(cursor.getColumnIndex("Id")));
                    game.setDescription("");

                    games.add(game);
                } while (cursor.moveToNext());
            }
            // The cursor is closed before the adapter is created, and the games list has already
            // been fully built by then.
            cursor.close();
            gamesRecyclerView.setAdapter(new GameListAdapter(games, GamesDetailsActivity.this, GamesDetailsActivity.this));
        } else {
            cursor.close();
            // progressLayout is shown only when a request is actually sent. With no connection the
            // toast is the only feedback and the grid remains empty.
            if (MyApplication.getInstance().isNetworkConnected(this)) {
                progressLayout.setVisibility(View.VISIBLE);

                // Sends the category as a string, the fixed "0" and the package name.
                GamezopService.getInstance().getApi().fetchBestGames(String.valueOf(category), "0",
                        this.getPackageName()).enqueue(new BestGamesCallback(GamesDetailsActivity.this));
            } else {
                ToastUtil.showMessage(this, getString(R.string.no_internet_connection)).show();
            }
        }

        // The imgStar view is given a YouTubeClickListener with the value 1. Unlike the other
        // lists, no Lottie animation is set on it here.
        LottieAnimationView youTubeImageView = findViewById(R.id.imgStar);
        youTubeImageView.setOnClickListener(new YouTubeClickListener(this, 1));
        // "No" means load the ad once at creation, and "Yes" means load it in onResume. Any other
        // value shows no native ad.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(GamesDetailsActivity.this, adContainerView, "No");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs after the first onCreate, so "Yes" covers the first display as well
        // as every return to this screen.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(GamesDetailsActivity.this, adContainerView, "No");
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

    @Override
    public final void onGameClick(final Gamezop game) {
        // The BestGameLaunchAction is passed to showInterstitial instead of being run here, so the
        // interstitial step always comes before the game starts.
        AdManager.getInstance().showInterstitial(this, new BestGameLaunchAction(this, game));
    }

}
