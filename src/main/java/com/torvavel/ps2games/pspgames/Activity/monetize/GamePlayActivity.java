/*
 * Shows one game passed in by intent: its name, thumbnail and a rating count, with listeners
 * attached to the back, play, share, rate, star and favourite controls. During onCreate it reads
 * the favourites table once, marks the game as a favourite when any row shares its url, and picks
 * the filled or outlined heart icon to match. A native ad is placed in the ad container either
 * once at creation or on every resume, chosen by the shared nativeAdOnResume setting. Pressing
 * back may, at most once per calendar day, open a game or quiz screen instead, with the last
 * prompt day kept under OldDate in the MyPref preferences.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.AdManager;
import unnamed.BackImageClickListener;
import unnamed.FavoriteClickListener;
import unnamed.PlayButtonClickListener;
import unnamed.RateUsClickListener;
import unnamed.ShareClickListener;
import unnamed.YouTubeClickListener;

public class GamePlayActivity extends AppCompatActivity {
    /**
     * Game to display, cast from the "games" intent extra; onCreate reads it straight away, so the
     * activity must be started with that extra holding a Gamezop.
     */
    public Gamezop game;
    public TextView nameText;
    public TextView ratingText;
    public TextView descriptionText;
    public LottieAnimationView playButton;
    public ImageView gameImage;
    public LottieAnimationView youTubeButton;
    public LottieAnimationView shareButton;
    public ImageView favoriteButton;
    /**
     * Row count that means the favourites table is empty; in that case the read loop is skipped
     * and favouriteGames stays empty.
     */
    public static final int NO_ROWS = 0;
    public DatabaseManager databaseManager;
    public ArrayList<Gamezop> favouriteGames;
    /**
     * Whether the shown game's url is in the favourites table; set once at the end of onCreate
     * together with the heart icon, and not rechecked anywhere else in this class.
     */
    public boolean isFavourite = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);
        databaseManager = new DatabaseManager(GamePlayActivity.this);
        game = (Gamezop) getIntent().getSerializableExtra("games");

        nameText = findViewById(R.id.gameName);
        gameImage = findViewById(R.id.gameImage);
        playButton = findViewById(R.id.playButton);
        youTubeButton = findViewById(R.id.youTubeButton);
        // The star button plays the star.json Lottie asset, set here rather than left to the
        // layout.
        youTubeButton.setAnimation("star.json");
        shareButton = findViewById(R.id.shareButton);
        descriptionText = findViewById(R.id.txtDescription);
        ratingText = findViewById(R.id.ratingNumber);
        favoriteButton = findViewById(R.id.imgFavorite);

        nameText.setText(game.getName());
        // The description is always blank on this page, whatever the game holds.
        descriptionText.setText("");
        // The count is wrapped in parentheses, so a count of 120 shows as "(120)".
        ratingText.setText("(" + MyApplication.getInstance().getRatingCount() + ")");

        Glide.with(this).load(game.getSquare()).into(gameImage);

        // Each listener is built with this activity and an int that is passed through unchanged;
        // the rate and star listeners take no arguments.
        findViewById(R.id.backImage).setOnClickListener(new BackImageClickListener(this, 0));
        playButton.setOnClickListener(new PlayButtonClickListener(this, 0));
        shareButton.setOnClickListener(new ShareClickListener(this, 2));
        findViewById(R.id.rateUsButton).setOnClickListener(new RateUsClickListener());
        youTubeButton.setOnClickListener(new YouTubeClickListener());

        MyApplication.getInstance().setupActivity(this);
        favoriteButton.setOnClickListener(new FavoriteClickListener(this, 2));

        // With nativeAdOnResume "No" the ad is requested only here, once per creation; with "Yes"
        // onResume requests it instead, and any other value requests none. nativeAdLoaded is
        // cleared before each request.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainerView, "Yes");
        }

        favouriteGames = new ArrayList<>();
        // The whole favourites table is copied into favouriteGames, and the cursor is closed straight
        // after.
        Cursor cursor = databaseManager.fetchGamesFavouriteTable();
        // An empty table leaves favouriteGames empty; otherwise moveToFirst positions on the first
        // row and the do-while reads every row until moveToNext fails.
        if (cursor.getCount() == NO_ROWS) {
        } else if (cursor.moveToFirst()) {
            do {
                Gamezop favourite = new Gamezop();
                // The Id column is stored through setGamePlays; only the url column is used for
                // the match below.
                favourite.setGamePlays(cursor.getInt(cursor.getColumnIndex("Id")));
                favourite.setName(cursor.getString(cursor.getColumnIndex("title")));
                favourite.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                favourite.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                favourite.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                favouriteGames.add(favourite);
            } while (cursor.moveToNext());
        }
        cursor.close();
        Gamezop matchedGame = null;
        // Linear scan that stops at the first favourite whose url equals the game's url ignoring
        // case, so urls differing only in letter case count as the same game. matchedGame is set
        // to the displayed game itself and serves only as a found flag.
        for (Gamezop favourite : favouriteGames) {
            if (favourite.getUrl().equalsIgnoreCase(game.getUrl())) {
                matchedGame =  game;
                break;
            }
        }
        // The icon and isFavourite are set together so the heart always reflects the flag.
        if (matchedGame != null) {
            isFavourite = true;
            favoriteButton.setImageDrawable(this.getDrawable(R.drawable.ic_baseline_favorite_24));
        } else {
            isFavourite = false;
            favoriteButton.setImageDrawable(this.getDrawable(R.drawable.ic_baseline_favorite_border_24));
        }
    }

    @Override
    public final void onResume() {
        // onResume also follows onCreate on first start, so with "Yes" an ad is requested on the
        // first display and again on every return to the foreground.
        super.onResume();

        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainerView, "Yes");
        }
    }

    @Override
    public final void onBackPressed() {
        // GamePlayBoysActivity and GamePlayGirlsActivity read and write the same OldDate key in
        // the same preferences, so a prompt shown from any of the three counts for the day.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // The empty default means no prompt day has ever been recorded.
        String storedDate = prefs.getString("OldDate", "");
        // Both formats use dd/MM/yyyy, so today is formatted and later parsed back to midnight of
        // the current day in the default time zone, which makes the comparison below day-granular.
        final DateFormat dateFormat   = new SimpleDateFormat("dd/MM/yyyy");
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat todayFormat = new SimpleDateFormat("dd/MM/yyyy");
        String today = todayFormat.format(now);

        // At most once a day, open the configured screen instead of going back
        if (MyApplication.dailyPromptEnabled.equalsIgnoreCase("Yes")) {
            // The date is saved before the screen opens, so the next back press today leaves
            // normally. If dailyPromptType is neither "Game" nor "Quiz", nothing is saved and the
            // normal back path at the end runs.
            if (storedDate.equalsIgnoreCase("")) {
                if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("OldDate", today);
                    editor.apply();
                    MyApplication.getInstance().openGame(this);
                    return;
                } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("OldDate", today);
                    editor.apply();
                    MyApplication.getInstance().openQuiz(this);
                    return;
                }

            } else {
                try {
                    Date storedDay =  dateFormat.parse(storedDate);
                    Date currentDay =  dateFormat.parse(today);
                    // Only a strictly earlier day prompts: a stored day equal to today, or later
                    // than today after a clock change, takes the plain back path. For example, a
                    // value saved yesterday parses to yesterday's midnight, compares below today's
                    // midnight, and the screen opens.
                    if (storedDay.compareTo(currentDay)<0) {
                        if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("OldDate", today);
                            editor.apply();
                            MyApplication.getInstance().openGame(this);
                            return;
                        } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("OldDate", today);
                            editor.apply();
                            MyApplication.getInstance().openQuiz(this);
                            return;
                        }
                        else {
                            // With an unknown prompt type on a new day nothing is saved, so every
                            // later back press comes through here and leaves normally.
                            super.onBackPressed();
                        }
                    } else {
                        super.onBackPressed();
                    }
                    // finish follows super.onBackPressed on both non-prompt paths, and the return
                    // keeps the second back call at the end of the method from running.
                    this.finish();
                    return;
                } catch (Exception e) {
                    // A stored value that doesn't parse as dd/MM/yyyy lands here; the trace is
                    // printed, the value is left as is, and control falls through to the plain
                    // back path, so later presses fail the same way.
                    e.printStackTrace();
                }

            }
        }
        // Reached when the prompt is disabled, when no day is stored but the type is unknown, or
        // after a parse failure.
        super.onBackPressed();
        this.finish();

    }
}
