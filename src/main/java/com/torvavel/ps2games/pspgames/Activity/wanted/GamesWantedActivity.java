/*
 * Shows the full games list in a three-column grid, read from a local table while that copy is
 * fresh and fetched otherwise. onCreate chooses the path: no rows, no saved OldDateAllGames value,
 * or a date more than MyApplication.cacheRefreshDays days old calls loadAllGames, which queues an
 * AllGamesRequest. AllGamesSuccessListener then rebuilds the table, saves the date and sets the
 * adapter, while AllGamesErrorListener hides the progress overlay. Both listeners work through
 * this activity's public fields. A tap on a game is passed to the ad manager's interstitial call
 * together with a GameOpener for that entry.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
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

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.AdManager;
import unnamed.BackPressListener;
import unnamed.GameListAdapter;
import unnamed.GameOpener;
import unnamed.HeartClickListener;
import unnamed.TimeoutRetryPolicy;
import unnamed.ToastUtil;

public class GamesWantedActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {

    public RecyclerView recyclerView;
    public RelativeLayout progressLayout;
    public LottieAnimationView starAnimation;
    public DatabaseManager databaseManager;
    public ArrayList<Gamezop> games;
    /**
     * currentDate holds today in dd/MM/yyyy form and becomes the saved cache date after a
     * successful fetch. oldDate holds the saved date, or is empty if none was ever stored.
     */
    public String currentDate, oldDate;
    public SimpleDateFormat dateFormat;
    public static final int DEFAULT_VALUE = 0;
    public SharedPreferences sharedPreferences;



    /**
     * Shows the overlay and queues the request, then returns at once. The result arrives later
     * through the listeners.
     */
    public final void loadAllGames() {
        progressLayout.setVisibility(View.VISIBLE);

        // The request address is kept as Base64 text and decoded into a UTF-8 string each time a
        // load starts.
        String url = new String(Base64.decode("aHR0cHM6Ly9wb3J0YWwud2FudGVkNWdhbWVzLmNvbS9hcGkvZ2FtZXM/Y2F0ZWdvcnk9JmF1ZGllbmNlPSZwdWI9NjY0", Base64.DEFAULT), StandardCharsets.UTF_8);
        AllGamesRequest request = new AllGamesRequest(url, new AllGamesSuccessListener(this), new AllGamesErrorListener(this));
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
        titleView.setText("All Games");
        findViewById(R.id.backImage).setOnClickListener(new BackPressListener(this, 3));

        progressLayout = findViewById(R.id.rlProgressBar);
        recyclerView = findViewById(R.id.recyclerview_action);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        oldDate = sharedPreferences.getString("OldDateAllGames", "");
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        currentDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

        // Used only for its row count, and closed once the branch below has run, whichever path
        // was taken.
        Cursor storedRows = databaseManager.fetchAllGamesTable();
        if (storedRows.getCount() != 0) {
            if (!oldDate.equalsIgnoreCase("")) {
                try {
                    Date storedDate = dateFormat.parse(oldDate);
                    Date today = dateFormat.parse(this.currentDate);
                    long difference = Math.abs(today.getTime() - storedDate.getTime());
                    // Days are whole and rounded down. A date saved two days before today gives
                    // 172,800,000 / 86,400,000 = 2, which causes a reload only if cacheRefreshDays
                    // is below 2.
                    long differenceDates = difference / (24 * 60 * 60 * 1000);
                    // Reload from the server once the cached list is older than the allowed number of days
                    if (differenceDates > MyApplication.cacheRefreshDays) {
                        if (MyApplication.getInstance().isNetworkAvailable(this)) {
                            loadAllGames();
                        } else {
                            ToastUtil.makeToast(this, getString(R.string.no_internet_connection)).show();
                        }
                    } else {
                        // Rows are read into entries in cursor order. The category and banner
                        // columns are not read here, so those fields stay unset on entries loaded
                        // from the table.
                        Cursor cursor = databaseManager.fetchAllGamesTable();
                        if (cursor.getCount() != 0) {
                            if (cursor.moveToFirst()) {
                                do {
                                    Gamezop gamezop = new Gamezop();
                                    gamezop.setName(cursor.getString(cursor.getColumnIndex("title")));
                                    gamezop.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                                    gamezop.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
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
                    // A saved date that fails to parse ends up here, with no fetch and no adapter
                    // set, so the grid stays empty.
                    e.printStackTrace();
                }
            } else {
                // Rows without a saved date count as stale, so the list is fetched again.
                if (MyApplication.getInstance().isNetworkAvailable(this)) {
                    loadAllGames();
                } else {
                    ToastUtil.makeToast(this, getString(R.string.no_internet_connection)).show();
                }
            }
        } else {
            // An empty table always needs a fetch. Without a network, only a toast is shown and
            // the grid stays empty.
            if (MyApplication.getInstance().isNetworkAvailable(this)) {
                loadAllGames();
            } else {
                ToastUtil.makeToast(this, getString(R.string.no_internet_connection)).show();
            }
        }
        storedRows.close();

        starAnimation = findViewById(R.id.imgStar);
        starAnimation.setAnimation("if_heart_button.json");
        starAnimation.setOnClickListener(new HeartClickListener(this, 4));

        // With the flag set to No, the native ad is requested once here; with Yes, it is requested
        // on every resume instead. nativeAdLoaded is cleared before each request.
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
        AdManager.getInstance().showInterstitial(this,new GameOpener(this, gamezop,1));
    }
}
