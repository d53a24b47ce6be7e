/*
 * Lists the games in the favourites table read by DatabaseManager.fetchAllGamesFavouriteTable as a
 * three-column grid, or shows an empty-state layout when there are none. onCreate sets up the
 * grid, the title, the header animation and its click listener. onResume requeries the table each
 * time the screen returns, so favourites changed elsewhere appear at once. Unlike the trendy
 * favourites screen, the header's visibility follows MyApplication.showGamesIcon, only five
 * columns are copied, and taps go through a WantedGameLauncher passed to
 * AdManager.showInterstitial.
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
import unnamed.BackOrGamePageClickListener;
import unnamed.GameListAdapter;
import unnamed.WantedBackClickListener;
import unnamed.WantedGameLauncher;

public class FavouriteGamesWantedActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {
    public static final int INITIAL_VALUE = 0;

    public TextView titleText;
    public RecyclerView gamesRecycler;
    public DatabaseManager databaseManager;
    public LottieAnimationView starAnimation;
    public LinearLayout emptyLayout;
    /**
     * Rebuilt on every onResume and passed to a new adapter each time.
     */
    public ArrayList<Gamezop> favouriteGames;
    public final String title = "Favourite Games";

    @SuppressLint("Range")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);
        databaseManager = new DatabaseManager(this);

        findViewById(R.id.backImage).setOnClickListener(new WantedBackClickListener(this));
        titleText = findViewById(R.id.txtTitle);
        emptyLayout = findViewById(R.id.llFavourite);
        gamesRecycler = findViewById(R.id.recyclerview_action);
        gamesRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        titleText.setText(title);

        starAnimation = findViewById(R.id.imgStar);
        // Indexes 1 and 2 share an animation; an index outside 0 to 9 sets none.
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
        starAnimation.setOnClickListener(new BackOrGamePageClickListener(this, 3));
        // The header is shown only when showGamesIcon equals "Yes", ignoring case. Any other value
        // hides it with GONE, which also gives up its space in the layout.
        if (MyApplication.showGamesIcon.equalsIgnoreCase("Yes")) {
            starAnimation.setVisibility(View.VISIBLE);
        } else {
            starAnimation.setVisibility(View.GONE);
        }
        // With "No" the native ad is placed here once; with "Yes" onResume places it on each
        // resume instead.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(FavouriteGamesWantedActivity.this, adContainer, "No");
        }

    }

    @SuppressLint("Range")
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(FavouriteGamesWantedActivity.this, adContainer, "No");
        }
        // A fresh list each resume, so removed favourites drop out when the user returns.
        favouriteGames = new ArrayList<>();
        Cursor cursor = databaseManager.fetchAllGamesFavouriteTable();
        // With zero rows both guards skip the loop, the list stays empty, and the empty layout is
        // shown.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Gamezop gamezop = new Gamezop();

                    // Only title, url, orientation, thumbnailUrl and description are read.
                    // Category and banner are left unset on each Gamezop here.
                    gamezop.setName(cursor.getString(cursor.getColumnIndex("title")));
                    gamezop.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    gamezop.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    gamezop.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    gamezop.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                    favouriteGames.add(gamezop);

                } while (cursor.moveToNext());
            }
        }
        // The rows are fully copied into the list, so the cursor closes before the list is
        // displayed.
        cursor.close();
        if (favouriteGames.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            gamesRecycler.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            gamesRecycler.setVisibility(View.VISIBLE);
            // A new adapter on each resume, built around the freshly read list.
            gamesRecycler.setAdapter(new GameListAdapter(favouriteGames, FavouriteGamesWantedActivity.this, FavouriteGamesWantedActivity.this));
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
        // A tap does not open the game directly; a WantedGameLauncher holding it is handed to
        // AdManager.showInterstitial.
        AdManager.getInstance().showInterstitial(FavouriteGamesWantedActivity.this, new WantedGameLauncher(FavouriteGamesWantedActivity.this, game));
    }
}
