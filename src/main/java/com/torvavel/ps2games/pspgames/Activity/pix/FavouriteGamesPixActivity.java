/*
 * Lists the games saved in the favourites table as a grid, or shows an empty-state layout when
 * there are none, and passes a tapped game through an interstitial ad before it is opened.
 * onCreate only wires the fixed parts: the database helper, the heading, the header animation and,
 * depending on MyApplication's nativeAdOnResume flag, a native ad. The list itself is rebuilt in
 * onResume, which runs after onCreate and again each time the screen comes back, so favourites
 * changed on another screen show on return. onResume queries through the database field that
 * onCreate creates.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import unnamed.DoneClickListener;
import unnamed.FavouriteOpenGameCallback;
import unnamed.FavouriteStarClickListener;
import unnamed.GameListAdapter;

public class FavouriteGamesPixActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener  {
    public RecyclerView recyclerView;
    public TextView titleView;
    public final String title = "Favourite Games";
    public LottieAnimationView starView;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created once in onCreate and reused by every onResume query; onResume depends on onCreate
     * having set it first.
     */
    public DatabaseManager database;
    public ArrayList<Gamezop> games = null;
    /**
     * Shown in place of the grid when the favourites table has no rows.
     */
    public LinearLayout emptyLayout;

    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);
        database = new DatabaseManager(this);
        findViewById(R.id.backImage).setOnClickListener(new DoneClickListener(this, 5));
        titleView = findViewById(R.id.txtTitle);
        emptyLayout = findViewById(R.id.llFavourite);
        recyclerView = findViewById(R.id.recyclerview_action);
        // No adapter is attached here; onResume attaches one only when at least one favourite
        // exists.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        titleView.setText(title);


        starView = findViewById(R.id.imgStar);
        // the application picks which star animation is shown
        int animationIndex = MyApplication.getInstance().getAnimationIndex();
        // Same index-to-file mapping as the other game lists: 1 and 2 both load if_new_games.json,
        // and values past 9 set nothing.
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

        starView.setOnClickListener(new FavouriteStarClickListener(this, 3));

        if (MyApplication.showGamesIcon.equalsIgnoreCase("Yes")) {
            starView.setVisibility(View.VISIBLE);
        } else {
            starView.setVisibility(View.GONE);
        }

        // Requested once at creation when nativeAdOnResume is no; the yes case is handled in
        // onResume.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "No");
        }

    }

    @SuppressLint("Range")
    @Override
    public final void onResume() {
        super.onResume();

        // When nativeAdOnResume is yes the ad is requested on every resume, with nativeAdLoaded
        // reset before the call.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "No");

        }


        // A fresh list on every resume, so rows from the previous resume are dropped rather than
        // added twice.
        games = new ArrayList<>();
        Gamezop game;
        Cursor cursor = database.fetchNewGamesFavouriteTable();
        // Each row becomes one Gamezop with the same column-to-field mapping the other screens
        // use; an empty table skips the loop.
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
        // Closed before the views change; the list already holds copies of every column value.
        cursor.close();

        // Example: after the last favourite is removed elsewhere, the next resume finds zero rows,
        // hides the grid and shows the empty layout, leaving the earlier adapter attached but
        // hidden. With rows present, a new adapter replaces any earlier one.
        if (games.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new GameListAdapter(games, this, this));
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
    public final void onGameClick(Gamezop game) {
        // The callback carries the game plus an extra argument of 1 and is given to
        // showInterstitial; this method opens nothing itself.
        AdManager.getInstance().showInterstitial(FavouriteGamesPixActivity.this, new FavouriteOpenGameCallback(FavouriteGamesPixActivity.this, game, 1));
    }

}
