/*
 * Lists the games saved in the trendy favourites table as a three-column grid, or shows an
 * empty-state layout when there are none. onCreate binds the views, sets the title, and picks a
 * header animation by MyApplication.getAnimationIndex. onResume then rebuilds favouriteGames from
 * DatabaseManager.fetchTrendyGamesFavouriteTable on every resume, so favourites changed on another
 * screen appear on return. A tap reaches onGameClick, which passes a TrendyGameLauncher for that
 * game to AdManager.showInterstitial. The native ad is placed in onCreate or onResume, depending
 * on MyApplication.nativeAdOnResume.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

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
import unnamed.GameListAdapter;
import unnamed.OrientationClickListener;
import unnamed.TrendyBackClickListener;
import unnamed.TrendyGameLauncher;

public class FavouriteGamesTrendyActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {
    public static final int INITIAL_VALUE = 0;

    public TextView titleText;
    public RecyclerView gamesRecycler;
    public DatabaseManager databaseManager;
    public LottieAnimationView starAnimation;
    public LinearLayout emptyLayout;
    /**
     * Replaced by a new list on each onResume; the adapter set on that resume holds this latest
     * list.
     */
    public ArrayList<Gamezop> favouriteGames;
    public final String title = "Favourite Games";

    @SuppressLint("Range")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);
        databaseManager = new DatabaseManager(this);

        findViewById(R.id.backImage).setOnClickListener(new TrendyBackClickListener(this, 2));
        titleText = findViewById(R.id.txtTitle);
        emptyLayout = findViewById(R.id.llFavourite);
        gamesRecycler = findViewById(R.id.recyclerview_action);
        gamesRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        titleText.setText(title);

        starAnimation = findViewById(R.id.imgStar);
        // Indexes 1 and 2 share one animation. Any index outside 0 to 9 leaves the view with no
        // animation set.
        switch (MyApplication.getInstance().getAnimationIndex()) {
            case 0:
                starAnimation.setAnimation("table_tennis.json");
                break;
            case 1:
            case 2:
                starAnimation.setAnimation("if_new_games.json");
                break;
            case 3:
                starAnimation.setAnimation("spin_wheel.json");
                break;
            case 4:
                starAnimation.setAnimation("puzzle.json");
                break;
            case 5:
                starAnimation.setAnimation("sports.json");
                break;
            case 6:
                starAnimation.setAnimation("strategy.json");
                break;
            case 7:
                starAnimation.setAnimation("if_game1.json");
                break;
            case 8:
                starAnimation.setAnimation("if_game2.json");
                break;
            case 9:
                starAnimation.setAnimation("if_tiger.json");
                break;
        }
        // Always INVISIBLE on this screen, so the view keeps its space in the layout but is not
        // shown, even though it gets a click listener.
        starAnimation.setVisibility(View.INVISIBLE);
        starAnimation.setOnClickListener(new OrientationClickListener(this, 3));
        // With the flag "No" the ad is placed here once; with "Yes" onResume places it on each
        // resume.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(FavouriteGamesTrendyActivity.this, adContainer, "No");
        }
    }

    @SuppressLint("Range")
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(FavouriteGamesTrendyActivity.this, adContainer, "No");
        }
        // A fresh list for each resume, so rows removed from the table since the last visit
        // disappear.
        favouriteGames = new ArrayList<>();
        Cursor cursor = databaseManager.fetchTrendyGamesFavouriteTable();
        // Both getCount and moveToFirst guard the empty case. With zero rows the list stays empty
        // and the empty layout is shown below.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Gamezop gamezop = new Gamezop();

                    // Seven columns are copied, including category and banner. The Range lint
                    // suppression on this method covers these getColumnIndex calls.
                    gamezop.setName(cursor.getString(cursor.getColumnIndex("title")));
                    gamezop.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    gamezop.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    gamezop.setCategories(cursor.getString(cursor.getColumnIndex("category")));
                    gamezop.setWall(cursor.getString(cursor.getColumnIndex("banner")));
                    gamezop.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    gamezop.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                    favouriteGames.add(gamezop);

                } while (cursor.moveToNext());
            }
        }
        // Every row has already been copied into Gamezop objects, so the cursor can close before
        // the list is used.
        cursor.close();
        if (favouriteGames.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            gamesRecycler.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            gamesRecycler.setVisibility(View.VISIBLE);
            // A new adapter is built on each resume around the freshly read list.
            gamesRecycler.setAdapter(
                    new GameListAdapter(favouriteGames,
                            FavouriteGamesTrendyActivity.this,
                            FavouriteGamesTrendyActivity.this)
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onGameClick(Gamezop game) {
        // The game is not opened here; a TrendyGameLauncher holding it is handed to
        // AdManager.showInterstitial.
        AdManager.getInstance().showInterstitial(FavouriteGamesTrendyActivity.this, new TrendyGameLauncher(FavouriteGamesTrendyActivity.this, game, 0));
    }
}
