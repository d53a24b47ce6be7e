/*
 * Shows the latest-games list in a three-column grid, read from a local table while that copy is
 * recent and fetched from the server otherwise. onCreate chooses the path: an empty table, no
 * saved date, or a date older than MyApplication.cacheRefreshDays calls loadTrendyGames. The
 * request's success listener then refills the table, saves today's date under OldDateTrendyGames
 * and sets the adapter, while the error listener only hides the progress overlay. Both listeners
 * read and write this activity's public fields directly, so those fields are shared state. A tap
 * on a game is passed to the ad manager's interstitial call together with a TrendyGameOpener for
 * that entry.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.GameListAdapter;
import unnamed.StarClickListener;
import unnamed.TimeoutRetryPolicy;
import unnamed.ToastUtil;
import unnamed.TrendyGameOpener;

public class GamesTrendyActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {

    public RecyclerView recyclerView;
    public RelativeLayout progressLayout;
    public LottieAnimationView starAnimation;
    public DatabaseManager databaseManager;
    public ArrayList<Gamezop> games;
    /**
     * currentDate is today in dd/MM/yyyy form, and the success listener saves it as the new cache
     * date. oldDate is the saved date, or empty when none was ever stored.
     */
    public String currentDate, oldDate;
    public SimpleDateFormat dateFormat;
    public static final int DEFAULT_VALUE = 0;
    public SharedPreferences sharedPreferences;


    /**
     * Shows the progress overlay and queues the request, then returns at once. The result arrives
     * later through one of the two listeners, and either one hides the overlay.
     */
    public final void loadTrendyGames() {
        progressLayout.setVisibility(View.VISIBLE);
        TrendyGamesRequest request = new TrendyGamesRequest(new TrendyGamesSuccessListener(this), new TrendyGamesErrorListener(this));
        request.retryPolicy = new TimeoutRetryPolicy(20000);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);

        databaseManager = new DatabaseManager(this);
        sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

        games = new ArrayList<>();

        TextView titleView = findViewById(R.id.txtTitle);
        titleView.setText("Latest Games");
        findViewById(R.id.backImage).setOnClickListener(new BackClickListener(this, 4));
        progressLayout = findViewById(R.id.rlProgressBar);
        recyclerView = findViewById(R.id.recyclerview_action);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        oldDate = sharedPreferences.getString("OldDateTrendyGames", "");
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        currentDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

        // Only the row count of this cursor is used, to choose between the cached path and the
        // network path. The cursor is closed after all the branches have run.
        Cursor storedRows = databaseManager.fetchTrendyGamesTable();
        if (storedRows.getCount() != 0) {
            if (!oldDate.equalsIgnoreCase("")) {
                try {
                    Date storedDate = dateFormat.parse(oldDate);
                    Date today = dateFormat.parse(this.currentDate);
                    // Counts whole days between the saved date and today, rounded down; abs makes
                    // a saved date in the future count as well. For example, a date saved three
                    // days before today gives 259,200,000 ms / 86,400,000 = 3.
                    long difference = Math.abs(today.getTime() - storedDate.getTime());
                    long differenceDates = difference / (24 * 60 * 60 * 1000);
                    // Reload from the server once the cached list is older than the allowed number of days
                    if (differenceDates > MyApplication.cacheRefreshDays) {
                        if (MyApplication.getInstance().isNetworkAvailable(this)) {
                            loadTrendyGames();
                        } else {
                            ToastUtil.makeToast(
                                    this, getString(R.string.no_internet_connection)).show();
                        }
                    } else {
                        // A second cursor reads the rows, turning each row into one entry in the
                        // order the table returns them, including the category and banner columns.
                        Cursor cursor = databaseManager.fetchTrendyGamesTable();
                        if (cursor.getCount() != 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    Gamezop gamezop = new Gamezop();
                                    gamezop.setName(cursor.getString(cursor.getColumnIndex("title")));
                                    gamezop.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                                    gamezop.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                                    gamezop.setCategories(cursor.getString(cursor.getColumnIndex("category")));
                                    gamezop.setWall(cursor.getString(cursor.getColumnIndex("banner")));
                                    gamezop.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                                    gamezop.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                                    games.add(gamezop);
                                } while (cursor.moveToNext());
                            }
                        }
                        cursor.close();
                        recyclerView.setAdapter(new GameListAdapter(games, this,this));
                    }
                } catch (Exception e) {
                    // Reached when the saved date can't be parsed. Nothing is fetched and no
                    // adapter is set, so the grid stays empty.
                    e.printStackTrace();
                }
            } else {
                // A table that has rows but no saved date is treated as stale and fetched again.
                if (MyApplication.getInstance().isNetworkAvailable(this)) {
                    loadTrendyGames();
                } else {
                    ToastUtil.makeToast(this, getString(R.string.no_internet_connection)).show();
                }
            }
        } else {
            // The table is empty, as on the first run or after a list with a bad entry, so a fetch
            // is always needed here.
            if (MyApplication.getInstance().isNetworkAvailable(this)) {
                loadTrendyGames();
            } else {
                ToastUtil.makeToast(this, getString(R.string.no_internet_connection)).show();
            }
        }
        storedRows.close();

        starAnimation = findViewById(R.id.imgStar);
        starAnimation.setAnimation("if_heart_button.json");
        starAnimation.setOnClickListener(new StarClickListener(this, 2));

        // The native ad is requested here when the flag is No, and in onResume when it is Yes, so
        // with either value it is requested at only one of the two points. nativeAdLoaded is
        // cleared before each request.
        if(MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer  = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this,adContainer,"No");
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if(MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer  = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this,adContainer,"No");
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
    public final void onGameClick(Gamezop gamezop) {
        AdManager.getInstance().showInterstitial(this,new TrendyGameOpener(this, gamezop));
    }
}
