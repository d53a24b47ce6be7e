/*
 * Shows the girls games in a three-column grid. It reads cached rows from the local girls-games
 * table, or requests them from the network when that table is empty. Each row is turned into a
 * Gamezop, collected in games and handed to a GameListAdapter whose clicks come back to
 * onGameClick. There the tapped game is wrapped in a GirlsGameLaunchAction and given to
 * AdManager.showInterstitial. A network request shows progressLayout and reports to a
 * GirlsGamesCallback that holds this activity. MyApplication.nativeAdOnResume decides whether the
 * native ad loads in onCreate or on every resume.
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
import unnamed.WantedShareClickListener;
import unnamed.GirlsGameLaunchAction;
import unnamed.GameListAdapter;
import unnamed.GirlsGamesCallback;

public class GamesGirlsActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {

    public static final int DEFAULT_CATEGORY = 0;
    public RelativeLayout progressLayout;
    public RecyclerView gamesRecyclerView;
    /**
     * Filled only from the cursor. When the list comes from the network, it is still empty when
     * onCreate ends.
     */
    public ArrayList<Gamezop> games;
    public LottieAnimationView starAnimation;

    public DatabaseManager databaseManager;
    /**
     * The category comes from the intent extra and is sent only with the network request. The
     * local table query ignores it.
     */
    public int category = 0;
    public String title = "";

    /**
     * Lint's Range check is suppressed because getColumnIndex may return -1. The loop relies on
     * all five columns being present in the table.
     */
    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);

        games = new ArrayList<>();
        databaseManager = new DatabaseManager(this);

        Intent intent = getIntent();
        category = intent.getIntExtra("category", DEFAULT_CATEGORY);
        TextView titleView = findViewById(R.id.txtTitle);
        titleView.setText(getIntent().getStringExtra("title"));

        findViewById(R.id.backImage).setOnClickListener(v -> {
            finish();
        });
        progressLayout = findViewById(R.id.rlProgressBar);
        gamesRecyclerView = findViewById(R.id.recyclerview_action);
        gamesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // With rows present, the grid is filled at once. With a count of zero, the network branch
        // below is used.
        Cursor cursor = databaseManager.fetchGirlsGamesTable();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Gamezop game = new Gamezop();
                    game.setName(cursor.getString(cursor.getColumnIndex("title")));
                    game.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    game.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    game.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    // The row's Id value is stored with setGamePlays, and the description is left
                    // empty.
                    game.setGamePlays(cursor.getInt(cursor.getColumnIndex("Id")));
                    game.setDescription("");

                    games.add(game);
                } while (cursor.moveToNext());
            }
            // The cursor is closed on both paths, and the adapter is attached only after every row
            // has been copied.
            cursor.close();
            gamesRecyclerView.setAdapter(new GameListAdapter(games, GamesGirlsActivity.this, GamesGirlsActivity.this));
        } else {
            cursor.close();
            // Offline with an empty table, only the toast is shown, and no later retry is made
            // from this activity.
            if (MyApplication.getInstance().isNetworkConnected(this)) {
                progressLayout.setVisibility(View.VISIBLE);

                // Arguments are the category as a string, the constant "0" and this app's package
                // name.
                GamezopService.getInstance().getApi().fetchGirlsGames(String.valueOf(category), "0",
                        this.getPackageName()).enqueue(new GirlsGamesCallback(this));
            } else {
                ToastUtil.showMessage(this, getString(R.string.no_internet_connection)).show();
            }
        }

        starAnimation = findViewById(R.id.imgStar);
        starAnimation.setAnimation("if_heart_button.json");
        // The heart animation is loaded from the asset "if_heart_button.json", and clicks go to a
        // WantedShareClickListener built with this activity and 0.
        starAnimation.setOnClickListener(new WantedShareClickListener(this, 0));

        // Exactly one of this block and the one in onResume runs, for "No" or "Yes" respectively.
        // Any other value shows no native ad. nativeAdLoaded is cleared before each request.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(GamesGirlsActivity.this, adContainerView, "No");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows the first onCreate too, so with "Yes" the ad loads when the screen
        // first appears and reloads on every return.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(GamesGirlsActivity.this, adContainerView, "No");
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
        // Opening the game is deferred: the GirlsGameLaunchAction, built with the tapped game and
        // the value 1, is handed to showInterstitial.
        AdManager.getInstance().showInterstitial(this, new GirlsGameLaunchAction(this, game, 1));
    }

}
