/*
 * Shows the user's favourite games in a three-column grid. onCreate wires the views, the back
 * button and a Lottie icon chosen by MyApplication's animation index. onResume reloads the
 * favourites from DatabaseManager every time, so changes made on other screens appear on return,
 * and it shows either the grid or the empty layout. Tapping a game goes through AdManager's
 * interstitial with an OpenGameAction.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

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
import unnamed.OpenGameAction;
import unnamed.PlayClickListener;
import unnamed.WantedFavoriteClickListener;

/**
 * The adapter reports taps back through onGameClick.
 */
public class FavouriteGamesActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {
    public final String screenTitle = "Favourite Games";
    /**
     * Rebuilt from the database in every onResume.
     */
    public ArrayList<Gamezop> favouriteGames;
    public DatabaseManager databaseManager;
    public LottieAnimationView starAnimation;
    public LinearLayout emptyLayout;
    public TextView titleText;
    public RecyclerView gamesRecyclerView;

    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);

        databaseManager = new DatabaseManager(this);

        findViewById(R.id.backImage).setOnClickListener(new PlayClickListener(this, 0));
        titleText = findViewById(R.id.txtTitle);
        emptyLayout = findViewById(R.id.llFavourite);
        gamesRecyclerView = findViewById(R.id.recyclerview_action);
        // Three columns per row.
        gamesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        titleText.setText(screenTitle);

        starAnimation = findViewById(R.id.imgStar);
        // Indexes 1 and 2 share the same animation; any value outside 0 to 9 sets no animation
        // here.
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
        starAnimation.setOnClickListener(new WantedFavoriteClickListener(this, 0));

        // The icon shows only when showGamesIcon is "Yes", compared case-insensitively, and is
        // hidden otherwise.
        if (MyApplication.showGamesIcon.equalsIgnoreCase("Yes")) {
            starAnimation.setVisibility(View.VISIBLE);
        } else {
            starAnimation.setVisibility(View.GONE);
        }
    }

    @SuppressLint("Range")
    @Override
    public final void onResume() {
        super.onResume();
        // The native ad is refreshed on each resume only when nativeAdOnResume is "Yes";
        // nativeAdLoaded is cleared before the call.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "No");
        }
        // RECYCLER FAVOURITES
        // Fetch favorite data
        favouriteGames = new ArrayList<>();
        // Each favourite-table row becomes a Gamezop with a blank description. The method's Range
        // lint suppression covers getColumnIndex, which can return -1 for a missing column.
        Cursor cursor = databaseManager.fetchGamesDataFavouriteTable();

        // An empty cursor leaves the list empty; the cursor is closed in both cases.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Gamezop favourite = new Gamezop();
                    favourite.setName(cursor.getString(cursor.getColumnIndex("title")));
                    favourite.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    favourite.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    favourite.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    favourite.setDescription("");
                    favouriteGames.add(favourite);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();

        // With no favourites the empty layout replaces the grid; otherwise a new adapter is set on
        // each resume with the fresh list.
        if (favouriteGames.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            gamesRecyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            gamesRecyclerView.setVisibility(View.VISIBLE);
            gamesRecyclerView.setAdapter(new GameListAdapter(favouriteGames, this, this));
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onGameClick(Gamezop game) {
        // The OpenGameAction for the tapped game is handed to AdManager together with the
        // interstitial.
        AdManager.getInstance().showInterstitial(this, new OpenGameAction(this, game));
    }
}
