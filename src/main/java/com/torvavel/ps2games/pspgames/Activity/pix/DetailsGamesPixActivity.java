/*
 * Shows a grid of games read from the local database for the category passed in the intent's title
 * extra, and hands a tapped game to an interstitial ad before it is opened. onCreate builds the
 * whole screen once: it loads every matching row into the games list, binds that list to the
 * RecyclerView through GameListAdapter with this activity as click listener, then sets up the
 * heading, the header animation and an optional native ad. The nativeAdOnResume flag in
 * MyApplication decides whether the native ad is requested in onCreate or on each onResume, so at
 * most one of the two paths loads it.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import unnamed.DetailsOpenGameCallback;
import unnamed.GameListAdapter;
import unnamed.StarClickListener;
import unnamed.WantedFavoriteClickListener;

/**
 * Implements OnGameClickListener so the adapter reports taps back to this activity through
 * onGameClick.
 */
public class DetailsGamesPixActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {
    public RecyclerView recyclerView;
    public TextView titleView;
    public String title = "";
    public LottieAnimationView starView;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled once in onCreate and never reloaded, so rows added to the database while the screen
     * is open appear only when it is created again.
     */
    public ArrayList<Gamezop> games = null;

    /**
     * Range lint is suppressed because getColumnIndex may return -1; the loop relies on every
     * named column existing in the cursor from fetchNewGamesTable.
     */
    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);

        games = new ArrayList<>();
        Gamezop game;
        // The intent must carry a non-null title extra: it is trimmed for the query and also
        // shown, untrimmed, as the heading.
        title = getIntent().getStringExtra("title");
        DatabaseManager db = new DatabaseManager(this);
        Cursor cursor = db.fetchNewGamesTable(title.trim());
        // getCount guards the empty result; moveToFirst then positions on the first row and the
        // do-while turns each row into one Gamezop, so an empty category gives an empty list and
        // an empty grid.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    game = new Gamezop();
                    game.setName(cursor.getString(cursor.getColumnIndex("title")));
                    game.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    game.setCategories(cursor.getString(cursor.getColumnIndex("category")));
                    game.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    game.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    game.setWall(cursor.getString(cursor.getColumnIndex("banner")));
                    game.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    games.add(game);
                } while (cursor.moveToNext());
            }
        }
        // Closed only after every value has been copied into Gamezop objects, so the adapter never
        // reads the cursor.
        cursor.close();


        findViewById(R.id.backImage).setOnClickListener(new WantedFavoriteClickListener(this, 2));
        titleView = findViewById(R.id.txtTitle);
        recyclerView = findViewById(R.id.recyclerview_action);
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        // The activity is passed both as context and as the OnGameClickListener, which routes taps
        // to onGameClick.
        recyclerView.setAdapter(new GameListAdapter(games, this, this));
        titleView.setText(getIntent().getStringExtra("title"));


        starView = findViewById(R.id.imgStar);
        // the application picks which star animation is shown
        int animationIndex = MyApplication.getInstance().getAnimationIndex();
        // Example: index 4 loads puzzle.json; 1 and 2 share one file, and a value outside 0 to 9
        // leaves the view's animation as the layout set it.
        if (animationIndex == 0) {
            starView.setAnimation("table_tennis.json");
        } else if (animationIndex == 1 || animationIndex == 2) {
            starView.setAnimation("if_new_games.json");
        } else if (animationIndex == 3) {
            starView.setAnimation("spin_wheel.json");
        } else if (animationIndex == 4) {
            starView.setAnimation("puzzle.json");
        } else if (animationIndex == 5) {
            starView.setAnimation("sports.json");
        } else if (animationIndex == 6) {
            starView.setAnimation("strategy.json");
        } else if (animationIndex == 7) {
            starView.setAnimation("if_game1.json");
        } else if (animationIndex == 8) {
            starView.setAnimation("if_game2.json");
        } else if (animationIndex == 9) {
            starView.setAnimation("if_tiger.json");
        }

        starView.setOnClickListener(new StarClickListener(this));


        // The check ignores case, so Yes, YES and yes all show the icon; any other value hides it.
        if (MyApplication.showGamesIcon.equalsIgnoreCase("Yes")) {
            starView.setVisibility(View.VISIBLE);
        } else {
            starView.setVisibility(View.GONE);
        }

        // With nativeAdOnResume set to no the ad is requested once here; with yes, onResume
        // requests it each time the screen returns. nativeAdLoaded is reset to false before each
        // request.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "No");

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "No");
        }


    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onGameClick(Gamezop game) {
        // Opening the game is deferred: the game travels inside a DetailsOpenGameCallback handed
        // to showInterstitial, and this method does nothing else.
        AdManager.getInstance().showInterstitial(DetailsGamesPixActivity.this, new DetailsOpenGameCallback(DetailsGamesPixActivity.this, game));
    }
}
