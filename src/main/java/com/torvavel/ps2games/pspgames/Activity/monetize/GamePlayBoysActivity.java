/*
 * Shows one game passed in by intent with its name, thumbnail and a rating count, and attaches
 * listeners to the back, play, share, rate, star and favourite controls. During onCreate it reads
 * the boys' favourites table once, marks the game as a favourite when any row shares its url, and
 * picks the filled or outlined heart icon. A native ad is requested either once at creation or on
 * every resume, depending on nativeAdOnResume. Pressing back may, at most once per calendar day,
 * open a game or quiz screen instead, tracking the last prompt day under OldDate in the MyPref
 * preferences.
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
import unnamed.BoysRateUsClickListener;
import unnamed.BoysYouTubeClickListener;
import unnamed.DoneClickListener;
import unnamed.FavouriteClickListener;
import unnamed.PlayClickListener;
import unnamed.WantedFavoriteClickListener;

public class GamePlayBoysActivity extends AppCompatActivity {
    /**
     * Game to display, cast from the "games" intent extra; onCreate reads it at once, so the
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
     * Row count meaning the favourites table is empty, in which case the read loop is skipped.
     */
    public static final int NO_ROWS = 0;
    public DatabaseManager databaseManager;
    public ArrayList<Gamezop> favouriteGames;
    /**
     * Whether the shown game's url is in the boys' favourites table; set once at the end of
     * onCreate together with the heart icon.
     */
    public boolean isFavourite = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);
        databaseManager = new DatabaseManager(GamePlayBoysActivity.this);
        game = (Gamezop) getIntent().getSerializableExtra("games");

        nameText = findViewById(R.id.gameName);
        gameImage = findViewById(R.id.gameImage);
        playButton = findViewById(R.id.playButton);
        youTubeButton = findViewById(R.id.youTubeButton);
        // The star button plays the star.json Lottie asset.
        youTubeButton.setAnimation("star.json");
        shareButton = findViewById(R.id.shareButton);
        descriptionText = findViewById(R.id.txtDescription);
        ratingText = findViewById(R.id.ratingNumber);
        favoriteButton = findViewById(R.id.imgFavorite);

        nameText.setText(game.getName());
        // The description is always blank on this page, whatever the game holds.
        descriptionText.setText("");
        // The count is wrapped in parentheses, so 120 shows as "(120)".
        ratingText.setText("(" + MyApplication.getInstance().getRatingCount() + ")");

        Glide.with(this).load(game.getSquare()).into(gameImage);

        // Each listener is built with this activity and an int passed through unchanged; note the
        // back listener takes its int first.
        findViewById(R.id.backImage).setOnClickListener(new FavouriteClickListener(3, this));

        playButton.setOnClickListener(new PlayClickListener(this, 2));

        shareButton.setOnClickListener(new WantedFavoriteClickListener(this, 1));

        findViewById(R.id.rateUsButton).setOnClickListener(new BoysRateUsClickListener());

        youTubeButton.setOnClickListener(new BoysYouTubeClickListener());

        MyApplication.getInstance().setupActivity(this);

        favoriteButton.setOnClickListener(new DoneClickListener(this, 4));

        // With nativeAdOnResume "No" the ad is requested only here, once per creation; with "Yes"
        // onResume requests it instead, and any other value requests none. nativeAdLoaded is
        // cleared before each request.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainerView, "Yes");
        }

        favouriteGames = new ArrayList<>();
        // The whole boys' favourites table is copied into favouriteGames, and the cursor is closed
        // right after the copy.
        Cursor cursor = databaseManager.fetchBoysGamesFavouriteTable();
        // An empty table skips the copy; otherwise moveToFirst positions on the first row and the
        // do-while reads every row.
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
        // Stops at the first favourite whose url equals the game's url ignoring case; matchedGame
        // is set to the displayed game and acts only as a found flag.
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
        super.onResume();

        // onResume also follows onCreate on first start, so with "Yes" an ad is requested on the
        // first display and again on every return to the foreground.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainerView, "Yes");
        }
    }

    @Override
    public final void onBackPressed() {
        // GamePlayActivity and GamePlayGirlsActivity use the same OldDate key in the same
        // preferences, so a prompt shown from any of them counts for the day.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String storedDate = prefs.getString("OldDate", "");
        // Both formats use dd/MM/yyyy, so today parses back to midnight of the current day in the
        // default time zone and the comparison below works by whole days.
        final DateFormat dateFormat   = new SimpleDateFormat("dd/MM/yyyy");
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat todayFormat = new SimpleDateFormat("dd/MM/yyyy");
        String today = todayFormat.format(now);

        // At most once a day, open the configured screen instead of going back
        if (MyApplication.dailyPromptEnabled.equalsIgnoreCase("Yes")) {
            // No stored day means the prompt has never shown; the day is saved before the screen
            // opens, and with a type other than "Game" or "Quiz" nothing is saved and the plain
            // back path at the end runs.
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
                    // Only a strictly earlier day prompts; a stored day equal to or after today
                    // takes the plain back path. A value saved yesterday parses to yesterday's
                    // midnight, compares below today's, and the screen opens.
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
                            // later back press leaves normally through here.
                            super.onBackPressed();
                        }
                    } else {
                        super.onBackPressed();
                    }
                    // The return keeps the second back call at the end of the method from running.
                    this.finish();
                    return;
                } catch (Exception e) {
                    // An unparsable stored value lands here; it stays in place and control falls
                    // through to the plain back path, so later presses fail the same way.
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
