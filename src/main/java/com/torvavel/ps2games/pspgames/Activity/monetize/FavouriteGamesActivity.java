/*
 * Shows the games stored in the general favourites table as a grid and rebuilds that list from the
 * database each time the screen returns to the foreground. onCreate looks up the views, attaches
 * the back and star listeners and, when nativeAdOnResume is "No", requests a native ad once.
 * onResume requests the ad again when that flag is "Yes". It then turns the favourites cursor into
 * Gamezop objects and shows either the grid or the empty layout. A tapped cell reaches
 * onGameClick, which shows an interstitial whose listener carries that game.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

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
import unnamed.FavouriteStarClickListener;
import unnamed.GameAdListener;
import unnamed.GameListAdapter;

public class FavouriteGamesActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {
    public final String titleText = "Favourite Games";
    public DatabaseManager databaseManager;
    public RecyclerView recyclerView;
    public LottieAnimationView starView;
    public LinearLayout emptyLayout;
    public TextView titleView;
    /**
     * Replaced by a new list on every onResume, so it holds only the rows from the latest read and
     * never gathers duplicates across resumes.
     */
    public ArrayList<Gamezop> favouriteGames;
    public static final int DEFAULT_VALUE = 0;
    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);
        databaseManager = new DatabaseManager(this);

        findViewById(R.id.backImage).setOnClickListener(new DoneClickListener(this,3));

        titleView = findViewById(R.id.txtTitle);
        emptyLayout = findViewById(R.id.llFavourite);
        recyclerView = findViewById(R.id.recyclerview_action);
        recyclerView.setLayoutManager(new GridLayoutManager(3));

        titleView.setText(titleText);

        starView = findViewById(R.id.imgStar);

        starView.setOnClickListener(new FavouriteStarClickListener(this,2));

        // The flag is compared ignoring case, so "yes" or "YES" also show the star, and any other
        // value hides it.
        if (MyApplication.showGamesIcon.equalsIgnoreCase("Yes")){
            starView.setVisibility(View.VISIBLE);
        }else {
            starView.setVisibility(View.GONE);
        }

        // With "No" the native ad is requested only here, once per creation, and the matching
        // "Yes" check lives in onResume. For any one flag value at most one of the two paths runs.
        // nativeAdLoaded is cleared before each request.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No"))
        {
            MyApplication.nativeAdLoaded =false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainerView, "No");
        }
    }

    /**
     * Range is suppressed because getColumnIndex may return -1, so the fetched table must contain
     * every column named below or the getters throw.
     */
    @SuppressLint("Range")
    @Override
    public final void onResume() {
        super.onResume();

        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes"))
        {
            MyApplication.nativeAdLoaded =false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainerView, "No");
        }

        // The list is read here rather than in onCreate, so favourites added or removed on another
        // screen show up when the user comes back.
        favouriteGames = new ArrayList<>();
        Cursor cursor = databaseManager.fetchGamesFavouriteTable();
        // The body runs only when there is at least one row, and the do-while then steps through
        // every row until moveToNext returns false.
        if (cursor.getCount() != 0 && cursor.moveToFirst()){
            do {
                Gamezop favourite = new Gamezop();

                // The Id column is stored through setGamePlays and thumbnailUrl through setSquare,
                // so readers of those Gamezop fields get these columns.
                favourite.setGamePlays(cursor.getInt(cursor.getColumnIndex("Id")));
                favourite.setName(cursor.getString(cursor.getColumnIndex("title")));
                favourite.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                favourite.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                favourite.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));

                favouriteGames.add(favourite);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the views change, since the list already holds every value
        // read from it.
        cursor.close();
        // An empty table shows the empty layout and hides the grid. Otherwise a new adapter is
        // attached, with this activity passed for both trailing arguments because it implements
        // OnGameClickListener.
        if (favouriteGames.size() == 0)
        {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else
        {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new GameListAdapter(favouriteGames, this, this));
        }
    }

    @Override
    public final void onGameClick(Gamezop game) {
        // The tapped game and DEFAULT_VALUE go into the listener given to showInterstitial, so
        // that listener has the exact game to act on.
        AdManager.getInstance().showInterstitial(this, new GameAdListener(this, game,DEFAULT_VALUE));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
