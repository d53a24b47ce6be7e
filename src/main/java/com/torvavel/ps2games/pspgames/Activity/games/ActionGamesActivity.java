/*
 * Shows the games of one category, named by the "title" intent extra, in a three-column grid.
 * onCreate queries DatabaseManager for that category and copies each cursor row into a Gamezop. It
 * then sorts the list with GameNameComparator and hands it to a GameListAdapter whose click
 * callback is this activity. A tap on a game reaches onGameClick, which requests an interstitial
 * from AdManager and passes along an OpenGameAction for that game. MyApplication.nativeAdOnResume
 * decides whether the native ad is requested once in onCreate or on every onResume.
 */
package com.torvavel.ps2games.pspgames.Activity.games;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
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
import java.util.Collections;

import unnamed.AdManager;
import unnamed.GameClickListener;
import unnamed.GameListAdapter;
import unnamed.GameNameComparator;
import unnamed.OpenGameAction;
import unnamed.BackOrPreviewClickListener;

public class ActionGamesActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {

    public RecyclerView recyclerView;
    public ArrayList<Gamezop> games;
    public TextView txtTitle;
    public LottieAnimationView imgStar;
    public String title = "";

    /**
     * Range is suppressed because lint warns that getColumnIndex may return -1; each read below
     * assumes the query result has every one of these columns.
     */
    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);

        games = new ArrayList<>();


        // The same string serves twice: trimmed, it is the category key for the query, and
        // untrimmed, it becomes the heading text set further down.
        title = getIntent().getStringExtra("title");


        DatabaseManager databaseManager = new DatabaseManager(this);
        Cursor cursor = databaseManager.fetchMainGamesTable(title.trim());


        // An empty result skips the loop, so games stays empty and the grid is blank; the cursor
        // is still closed afterwards.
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
                games.add(game);


            } while (cursor.moveToNext());
        }
        }
        cursor.close();


        // The list is sorted before the adapter is created, so the grid shows the comparator's
        // order from its first layout.
        Collections.sort(games, new GameNameComparator());


        txtTitle = findViewById(R.id.txtTitle);


        recyclerView = findViewById(R.id.recyclerview_action);
        // The activity is passed twice, once as the context and once as the OnGameClickListener
        // that routes taps to onGameClick.
        GameListAdapter gameListAdapter = new GameListAdapter(games, this, this);
        recyclerView.setAdapter(gameListAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);


        txtTitle.setText(title);

        findViewById(R.id.backImage).setOnClickListener(new BackOrPreviewClickListener(1, this));


        imgStar = findViewById(R.id.imgStar);


        // Picks the star icon's Lottie file from an index shared through MyApplication. Indexes 1
        // and 2 map to the same file, and an index outside 0-9 leaves whatever animation the
        // layout already set.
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


        imgStar.setOnClickListener(new GameClickListener(this, 0));


        //<------------------------------------------Native Ad Code------------------------------------------------>

        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            // This branch runs only when nativeAdOnResume is "No", and onResume handles "Yes", so
            // the ad is requested either once per creation or on each resume, never both.
            // nativeAdLoaded is cleared before each request.
            MyApplication.nativeAdLoaded = false;
            FrameLayout nativeAdGoogleContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(ActionGamesActivity.this, nativeAdGoogleContainer, "No");
        }

        //<---------------------------------------------------Native Ad Code----------------------------------------------->


    }

    @Override
    public final void onResume() {
        super.onResume();


        //<------------------------------------------Native Ad Code------------------------------------------------>


        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            // With "Yes", the ad is requested again every time the screen comes to the foreground,
            // including the first resume right after onCreate.
            MyApplication.nativeAdLoaded = false;
            FrameLayout nativeAdGoogleContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(ActionGamesActivity.this, nativeAdGoogleContainer, "No");
        }

        //<---------------------------------------------------Native Ad Code----------------------------------------------->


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
        // The game is not opened directly: its OpenGameAction is handed to AdManager together with
        // the interstitial request.
        AdManager.getInstance().showInterstitial(this, new OpenGameAction(this, game));
    }
}
