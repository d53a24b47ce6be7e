/*
 * Lists the games stored in the favourites table in a three-column grid, reusing the category
 * screen's layout, or shows an empty-state view when there are none. onCreate only wires the
 * views, the title and the star animation. The table is read in onResume, so the list is rebuilt
 * each time the screen comes to the foreground and reflects favourites changed on other screens in
 * the meantime. Taps reach onGameClick, which requests an interstitial from AdManager with an
 * OpenFavouriteGameAction for the game.
 */
package com.torvavel.ps2games.pspgames.Activity.games;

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
import unnamed.PlayClickListener;
import unnamed.FavouriteClickListener;
import unnamed.OpenFavouriteGameAction;
import unnamed.GameListAdapter;

public class FavouriteGamesMainActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {

    public RecyclerView recyclerView;
    public LinearLayout llFavourite;
    public ArrayList<Gamezop> favouriteGames;
    public TextView txtTitle;
    public LottieAnimationView imgStar;
    /**
     * The heading is fixed here, whereas the category screen takes it from the intent.
     */
    public final String title = "Favourite Games";
    public DatabaseManager databaseManager;


    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout as the category list; its llFavourite block is the empty-state
        // view that onResume shows or hides.
        setContentView(R.layout.activity_action_games);

        databaseManager = new DatabaseManager(this);

        findViewById(R.id.backImage).setOnClickListener(new FavouriteClickListener(1, this));


        txtTitle = findViewById(R.id.txtTitle);

        llFavourite = findViewById(R.id.llFavourite);
        recyclerView = findViewById(R.id.recyclerview_action);
        // The layout manager is set once here, but the adapter is set in onResume and only when
        // there is something to show.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        txtTitle.setText(title);

        imgStar = findViewById(R.id.imgStar);


        // Uses the same index-to-animation mapping as the category screen; an index outside 0-9
        // keeps the layout's default animation.
        switch (MyApplication.getInstance().getStarAnimationIndex()) {
            case 0:
                imgStar.setAnimation("table_tennis.json");
                break;
            case 1:
            case 2:
                imgStar.setAnimation("if_new_games.json");
                break;
            case 3:
                imgStar.setAnimation("spin_wheel.json");
                break;
            case 4:
                imgStar.setAnimation("puzzle.json");
                break;
            case 5:
                imgStar.setAnimation("sports.json");
                break;
            case 6:
                imgStar.setAnimation("strategy.json");
                break;
            case 7:
                imgStar.setAnimation("if_game1.json");
                break;
            case 8:
                imgStar.setAnimation("if_game2.json");
                break;
            case 9:
                imgStar.setAnimation("if_tiger.json");
                break;
        }

        imgStar.setOnClickListener(new PlayClickListener(this, 1));

    }

    /**
     * Range is suppressed for the getColumnIndex calls in the cursor loop below, which assume
     * every named column exists.
     */
    @SuppressLint("Range")
    @Override
    public final void onResume() {
        super.onResume();


        //<------------------------------------------Native Ad Code------------------------------------------------>


        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            // The native ad is requested only here, when nativeAdOnResume is "Yes". This screen
            // has no onCreate branch for "No", so with that setting it makes no request.
            MyApplication.nativeAdLoaded = false;
            FrameLayout nativeAdGoogleContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(FavouriteGamesMainActivity.this, nativeAdGoogleContainer, "No");
        }

        //<---------------------------------------------------Native Ad Code----------------------------------------------->


        favouriteGames = new ArrayList<>();

        // The list was replaced with a fresh one just before this query, so rows do not pile up
        // across repeated resumes.
        Cursor cursor = databaseManager.fetchMainGamesFavouriteTable();


        if (cursor.getCount() != 0) {

            if (cursor.moveToFirst()) {
                do {

                    Gamezop game = new Gamezop();

                    game.setName(cursor.getString(cursor.getColumnIndex("title")));
                    game.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    game.setCategories(cursor.getString(cursor.getColumnIndex("category")));
                    game.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    game.setWall(cursor.getString(cursor.getColumnIndex("banner")));
                    game.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    game.setGamePreviews(cursor.getString(cursor.getColumnIndex("gamePreviews")));
                    game.setColorMuted(cursor.getString(cursor.getColumnIndex("colorMuted")));
                    game.setColorVibrant(cursor.getString(cursor.getColumnIndex("colorVibrant")));
                    favouriteGames.add(game);


                } while (cursor.moveToNext());
            }
        }
        cursor.close();


        // For example, if the last favourite was removed on another screen, the query returns zero
        // rows, the grid is hidden and llFavourite is shown. An adapter from an earlier resume
        // stays attached but out of view.
        if (favouriteGames.size() == 0) {

            llFavourite.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {

            llFavourite.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every non-empty resume rather than updating the previous
            // one.
            GameListAdapter gameListAdapter = new GameListAdapter(favouriteGames, this, this);
            recyclerView.setAdapter(gameListAdapter);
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
        // Follows the same route as the category screen (interstitial request first, game opened
        // through the action), but with OpenFavouriteGameAction.
        AdManager.getInstance().showInterstitial(this,new OpenFavouriteGameAction(this,game));
    }
}
