/*
 * Shows a game passed in by intent (title, description and square image), attaches click listeners
 * to its buttons, and sets the heart icon from whether the game's url appears in the all-games
 * favourites table. The public fields isFavourite and favouriteGames are filled in onCreate, and
 * the listeners are constructed with this activity. MyApplication.nativeAdOnResume decides whether
 * the native ad loads once in onCreate or on each resume. Back press can divert to a daily game or
 * quiz at most once per calendar day, using the "OldDate" preference.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.airbnb.lottie.LottieAnimationView;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.GameClickListener;
import unnamed.WantedFavoriteClickListener;
import unnamed.AdManager;
import unnamed.WantedRateUsClickListener;
import unnamed.WantedYouTubeClickListener;
import unnamed.WantedShareClickListener;
import unnamed.BackOrPreviewClickListener;

public class GamePlayWantedActivity extends AppCompatActivity {
    public TextView titleText, descriptionText, ratingNumberText;
    public Gamezop game;
    public ImageView gameImage, favoriteImage;
    public LottieAnimationView playButton, shareButton, youTubeButton;

    public static final int DEFAULT_INT = 0;

    public ArrayList<Gamezop> favouriteGames;
    public DatabaseManager databaseManager;

    /**
     * Starts false and is set once the favourites lookup in onCreate finishes.
     */
    public boolean isFavourite = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_play);

        databaseManager = new DatabaseManager(this);

        // A Gamezop must be stored under "games" in the launching intent, as its name and
        // description are read unguarded below.
        game = (Gamezop) getIntent().getSerializableExtra("games");

        titleText = findViewById(R.id.gameName);
        gameImage = findViewById(R.id.gameImage);
        playButton = findViewById(R.id.playButton);
        youTubeButton = findViewById(R.id.youTubeButton);
        // Loads the "star.json" Lottie asset onto the YouTube button.
        youTubeButton.setAnimation("star.json");
        shareButton = findViewById(R.id.shareButton);
        descriptionText = findViewById(R.id.txtDescription);
        ratingNumberText = findViewById(R.id.ratingNumber);
        favoriteImage = findViewById(R.id.imgFavorite);

        titleText.setText(game.getName());
        descriptionText.setText(game.getDescription());
        // The rating count is wrapped in parentheses, so 7 displays as "(7)".
        ratingNumberText.setText("(" + MyApplication.getInstance().getRatingCount() + ")");

        // Only the square image is loaded, with Glide's default options.
        Glide.with(this)
                .load(game.getSquare())
                .into(gameImage);

        // The back listener takes its code before the activity, the reverse of the play, share and
        // favourite listeners; the rate-us and YouTube listeners take no arguments.
        findViewById(R.id.backImage).setOnClickListener(new BackOrPreviewClickListener(4, this));
        playButton.setOnClickListener(new GameClickListener(this, 5));
        shareButton.setOnClickListener(new WantedShareClickListener(this, 2));
        findViewById(R.id.rateUsButton).setOnClickListener(new WantedRateUsClickListener());
        youTubeButton.setOnClickListener(new WantedYouTubeClickListener());

        MyApplication.getInstance().prepareActivity(this);

        favoriteImage.setOnClickListener(new WantedFavoriteClickListener(this, 3));


        // "No" loads the ad here once, "Yes" leaves it to onResume, and any other value loads
        // nothing; nativeAdLoaded is cleared before each request.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "Yes");
        }

        favouriteGames = new ArrayList<>();
        // Reads the all-games favourites table, copying five columns per row; only url takes part
        // in the match.
        Cursor cursor = databaseManager.fetchAllGamesFavouriteTable();

        // An empty table skips the loop, so favouriteGames stays empty and the icon ends up
        // outlined.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Gamezop storedGame = new Gamezop();

                    storedGame.setName(cursor.getString(cursor.getColumnIndex("title")));
                    storedGame.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    storedGame.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    storedGame.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    storedGame.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                    favouriteGames.add(storedGame);
                } while (cursor.moveToNext());
            }
        }

        // Closed once copying is done, including when no rows were read.
        cursor.close();


        // Matching is by url and ignores case. Only whether matchedGame ends up null matters.
        Gamezop matchedGame = null;
        for (Gamezop favourite : favouriteGames) {
            if (favourite.getUrl().equalsIgnoreCase(game.getUrl())) {
                matchedGame = game;
                break;
            }
        }

        // A url match sets the filled heart, no match the outline.
        if (matchedGame != null) {
            isFavourite = true;
            favoriteImage.setImageDrawable(getDrawable(R.drawable.ic_baseline_favorite_24));
        } else {
            isFavourite = false;
            favoriteImage.setImageDrawable(getDrawable(R.drawable.ic_baseline_favorite_border_24));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // With "Yes" the ad reloads on every resume, the first one after onCreate included.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "Yes");
        }
    }

    // At most once per day, shows the daily game or quiz instead of leaving the screen.
    @Override
    public final void onBackPressed() {
        // Holds the last prompt day as a dd/MM/yyyy string under "OldDate"; the empty default
        // means no prompt has been shown yet.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String oldDate = prefs.getString("OldDate", "");

        // The same pattern formats today and parses both days, so a value stored today compares
        // equal (compareTo gives 0) and one from an earlier day compares less.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        final String currentDate = dateFormat.format(Calendar.getInstance().getTime());

        if (MyApplication.dailyPromptEnabled.equalsIgnoreCase("Yes")) {
            // The first back press ever shows the prompt; a type other than Game or Quiz drops to
            // the plain exit at the end.
            if (oldDate.equalsIgnoreCase("")) {
                if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                    // Saving today before showing the prompt makes later back presses that day
                    // leave normally.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("OldDate", currentDate);
                    editor.apply();
                    MyApplication.getInstance().showDailyGame(this);
                    return;
                } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("OldDate", currentDate);
                    editor.apply();
                    MyApplication.getInstance().showDailyQuiz(this);
                    return;
                }
            } else {
                try {
                    Date oldParsedDate = dateFormat.parse(oldDate);
                    Date newParsedDate = dateFormat.parse(currentDate);

                    // The prompt appears only when the stored day is before today; otherwise the
                    // screen is left at once.
                    if (oldParsedDate.compareTo(newParsedDate) < 0) {
                        if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("OldDate", currentDate);
                            editor.apply();
                            MyApplication.getInstance().showDailyGame(this);
                            return;
                        } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("OldDate", currentDate);
                            editor.apply();
                            MyApplication.getInstance().showDailyQuiz(this);
                            return;
                        } else
                            super.onBackPressed();
                    }
                    else
                        super.onBackPressed();

                    // Follows super.onBackPressed on the no-prompt paths, and the return skips the
                    // final exit so it runs only once.
                    finish();
                    return;
                } catch (Exception e) {
                    // An unparseable stored value is caught here, and control continues to the
                    // plain exit.
                    e.printStackTrace();
                }
            }
        }
        // Reached when the prompt is disabled, when no day was stored and the type matched neither
        // option, or after a parse failure.
        super.onBackPressed();
        finish();
    }
}
