/*
 * Shows one game passed in by intent (title, description, square and wall images), wires its
 * buttons to listener objects, and shows the heart icon filled or outlined depending on whether
 * the game's url is in the trendy favourites table. isFavourite and favouriteGames are public
 * fields set during onCreate, where the listeners, which receive this activity, can reach them.
 * The native ad loads either once in onCreate or on every resume, as
 * MyApplication.nativeAdOnResume selects. On back press a daily game or quiz may be shown once per
 * calendar day before the screen is left, tracked through the "OldDate" preference.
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

import unnamed.AdManager;
import unnamed.ImageRequestOptions;
import unnamed.TrendyBackClickListener;
import unnamed.TrendyRateUsClickListener;
import unnamed.TrendyYouTubeClickListener;
import unnamed.BackPressListener;
import unnamed.StarToggleListener;
import unnamed.PlayOrBackClickListener;

public class GamePlayTrendyActivity extends AppCompatActivity {
    public TextView titleText, descriptionText, ratingNumberText;
    public Gamezop game;
    public ImageView gameImage, wallImage, favoriteImage;
    public LottieAnimationView playButton, shareButton, youTubeButton;

    public static final int DEFAULT_INT = 0;

    public ArrayList<Gamezop> favouriteGames;
    public DatabaseManager databaseManager;

    /**
     * Set at the end of onCreate from the favourites lookup; it starts false, matching the
     * outlined icon.
     */
    public boolean isFavourite = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_play);

        databaseManager = new DatabaseManager(this);

        // The intent must carry a Gamezop under "games", since its fields are read below with no
        // null check.
        game = (Gamezop) getIntent().getSerializableExtra("games");

        titleText = findViewById(R.id.gameName);
        gameImage = findViewById(R.id.gameImage);
        wallImage = findViewById(R.id.imageViewWall);
        playButton = findViewById(R.id.playButton);
        youTubeButton = findViewById(R.id.youTubeButton);
        // The YouTube button plays the "star.json" Lottie animation, loaded by asset name.
        youTubeButton.setAnimation("star.json");
        shareButton = findViewById(R.id.shareButton);
        descriptionText = findViewById(R.id.txtDescription);
        ratingNumberText = findViewById(R.id.ratingNumber);
        favoriteImage = findViewById(R.id.imgFavorite);

        titleText.setText(game.getName());
        descriptionText.setText(game.getDescription());
        // The count comes from MyApplication and is wrapped in parentheses, so a count of 12 shows
        // as "(12)".
        ratingNumberText.setText("(" + MyApplication.getInstance().getRatingCount() + ")");

        // Both images use the same request options, built fresh for each load by applyDefaults and
        // then configure.
        Glide.with(this)
                .load(game.getSquare())
                .apply(new ImageRequestOptions()
                        .applyDefaults()
                        .configure())
                .into(gameImage);

        Glide.with(this)
                .load(game.getWall())
                .apply(new ImageRequestOptions()
                        .applyDefaults()
                        .configure())
                .into(wallImage);

        // Most listeners get this activity and an integer code; the rate-us listener takes no
        // arguments and the YouTube listener takes only a code.
        findViewById(R.id.backImage).setOnClickListener(new TrendyBackClickListener(this, 1));
        playButton.setOnClickListener(new PlayOrBackClickListener(this, 3));
        shareButton.setOnClickListener(new StarToggleListener(this, 4));
        findViewById(R.id.rateUsButton).setOnClickListener(new TrendyRateUsClickListener());
        youTubeButton.setOnClickListener(new TrendyYouTubeClickListener(1));

        MyApplication.getInstance().prepareActivity(this);

        favoriteImage.setOnClickListener(new BackPressListener(this, 5));


        // With "No" the ad loads once here, and with "Yes" onResume loads it instead; any other
        // value loads none. nativeAdLoaded is cleared before each load request.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "Yes");
        }


        favouriteGames = new ArrayList<>();
        // Rows from the trendy favourites table are copied into Gamezop objects with all seven
        // columns, though only the url is compared below.
        Cursor cursor = databaseManager.fetchTrendyGamesFavouriteTable();

        // Both the count check and moveToFirst cover an empty table, which leaves favouriteGames
        // empty and the icon outlined.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Gamezop storedGame = new Gamezop();

                    storedGame.setName(cursor.getString(cursor.getColumnIndex("title")));
                    storedGame.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    storedGame.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    storedGame.setCategories(cursor.getString(cursor.getColumnIndex("category")));
                    storedGame.setWall(cursor.getString(cursor.getColumnIndex("banner")));
                    storedGame.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    storedGame.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                    favouriteGames.add(storedGame);
                } while (cursor.moveToNext());
            }
        }

        // Closed after copying, whether or not any rows were read.
        cursor.close();


        // Matching is by url and ignores case. matchedGame takes the intent's game rather than
        // the row, because only whether it is null matters.
        Gamezop matchedGame = null;
        for (Gamezop favourite : favouriteGames) {
            if (favourite.getUrl().equalsIgnoreCase(game.getUrl())) {
                matchedGame = game;
                break;
            }
        }

        // The filled heart means this url is already stored, and the outline means it is not.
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

        // Reloads on every resume when set to "Yes", including the first resume right after
        // onCreate.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "Yes");
        }
    }

    // At most once per day, shows the daily game or quiz instead of leaving the screen.
    @Override
    public final void onBackPressed() {
        // "MyPref" holds the day the prompt was last shown as a dd/MM/yyyy string; the empty
        // default means it was never shown.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String oldDate = prefs.getString("OldDate", "");

        // Formatting and parsing share one pattern, so days compare at day precision: a value
        // saved earlier today parses equal to today and compareTo gives 0, while one from
        // yesterday gives a negative result.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        final String currentDate = dateFormat.format(Calendar.getInstance().getTime());

        if (MyApplication.dailyPromptEnabled.equalsIgnoreCase("Yes")) {
            // With no stored day the first back press shows the prompt; a type other than Game or
            // Quiz falls through to the plain exit at the end.
            if (oldDate.equalsIgnoreCase("")) {
                if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                    // Today is saved before the prompt is shown, so a second back press on the
                    // same day leaves normally.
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

                    // Only a stored day earlier than today reaches the prompt; an equal or later
                    // day exits at once.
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

                    // Reached after super.onBackPressed on the no-prompt paths; the return keeps
                    // the final exit below from running a second time.
                    finish();
                    return;
                } catch (Exception e) {
                    // A stored value that fails to parse lands here, and the method goes on to the
                    // plain exit below.
                    e.printStackTrace();
                }
            }
        }
        // Reached when the prompt is off, when no day was stored and the type matched neither
        // option, or after a parse failure.
        super.onBackPressed();
        finish();
    }
}
