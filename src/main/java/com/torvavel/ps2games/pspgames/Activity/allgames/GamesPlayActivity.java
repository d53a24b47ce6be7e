/*
 * Shows one game's detail page, built from the Gamezop passed in the "games" intent extra: name,
 * Glide thumbnail, rating count, and play, share, rate, star and favourite buttons. onCreate reads
 * the favourites table once to set isFavourite and the heart icon, and FavoriteClickListener
 * receives this activity. onBackPressed may show a once-a-day game or quiz prompt instead of
 * leaving, tracked by the "OldDate" key in the "MyPref" preferences.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.DoneClickListener;
import unnamed.FavoriteClickListener;
import unnamed.RateClickListener;
import unnamed.ShareClickListener;
import unnamed.StarClickListener;

public class GamesPlayActivity extends AppCompatActivity {

    public ImageView gameImage, favoriteButton;
    public TextView gameNameText, descriptionText, ratingText;
    public LottieAnimationView playButton, youTubeButton, shareButton;
    /**
     * Set in onCreate by matching this game's URL against the saved favourites.
     */
    public boolean isFavourite = false;
    public DatabaseManager databaseManager;
    public Gamezop game;
    public ArrayList<Gamezop> favouriteGames;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);

        databaseManager = new DatabaseManager(this);

        // Callers must put a Gamezop under "games"; game is read right below.
        game = (Gamezop) getIntent().getSerializableExtra("games");

        gameNameText = findViewById(R.id.gameName);
        gameImage = findViewById(R.id.gameImage);
        playButton = findViewById(R.id.playButton);
        youTubeButton = findViewById(R.id.youTubeButton);

        // The view named youTubeButton plays the star animation and is wired to StarClickListener.
        youTubeButton.setAnimation("star.json");

        shareButton = findViewById(R.id.shareButton);
        descriptionText = findViewById(R.id.txtDescription);
        ratingText = findViewById(R.id.ratingNumber);
        favoriteButton = findViewById(R.id.imgFavorite);
        gameNameText.setText(game.getName());
        descriptionText.setText("");
        // Shown in parentheses, so a count of 120 reads "(120)".
        ratingText.setText("(" + MyApplication.getInstance().getRatingCount() + ")");
        Glide.with(this).load(game.getSquare()).into(gameImage);


        findViewById(R.id.backImage).setOnClickListener(new BackClickListener(this, 2));

        playButton.setOnClickListener(new DoneClickListener(this, 2));

        shareButton.setOnClickListener(new ShareClickListener(this, 1));

        findViewById(R.id.rateUsButton).setOnClickListener(new RateClickListener(1));

        youTubeButton.setOnClickListener(new StarClickListener());

        MyApplication.getInstance().initActivity(this);


        favoriteButton.setOnClickListener(new FavoriteClickListener(2, this));

        // With nativeAdOnResume "No" the native ad is shown once here; with "Yes" onResume shows
        // it instead, so only one of the two calls runs for a given setting.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "Yes");
        }

        // Fetch favorite data
        favouriteGames = new ArrayList<>();
        // Same row mapping as in FavouriteGamesActivity, read only once, when the screen is
        // created.
        Cursor cursor = databaseManager.fetchGamesDataFavouriteTable();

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


        Gamezop savedGame = null;
        // URLs are compared case-insensitively, and the first match ends the search.
        for (Gamezop favourite : favouriteGames) {
            if (favourite.getUrl().equalsIgnoreCase(game.getUrl())) {
                savedGame = game;
                break;
            }
        }

        // The heart icon is filled for a saved game and outlined otherwise.
        if (savedGame != null) {
            isFavourite = true;
            favoriteButton.setImageDrawable(getDrawable(R.drawable.ic_baseline_favorite_24));
        } else {
            isFavourite = false;
            favoriteButton.setImageDrawable(getDrawable(R.drawable.ic_baseline_favorite_border_24));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "Yes");
        }
    }

    @Override
    public final void onBackPressed() {
        // Dates are stored and compared as "dd/MM/yyyy" strings, with no time of day.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String savedDate = sharedPref.getString("OldDate", "");
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String today = dateFormat.format(Calendar.getInstance().getTime());

        // With daily prompts off, control drops to the plain exit at the end.
        if (MyApplication.dailyPromptEnabled.equalsIgnoreCase("Yes")) {
            // An empty saved date means no prompt has been shown yet: today is saved, the prompt
            // opens, and the method returns without leaving. A prompt type other than Game or Quiz
            // falls through to the normal exit without saving a date.
            if (savedDate.equalsIgnoreCase("")) {
                if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("OldDate", today);
                    editor.apply();
                    MyApplication.getInstance().showGamePrompt(this);
                    return;
                } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("OldDate", today);
                    editor.apply();
                    MyApplication.getInstance().showQuizPrompt(this);
                    return;
                }
            } else {
                // Both strings are parsed with the same day-only format. A date saved on an
                // earlier day compares below today and triggers the prompt, while one saved today
                // compares equal and lets Back leave.
                Date currentDay = null;
                Date savedDay = null;
                try {
                    savedDay = dateFormat.parse(savedDate);
                    currentDay = dateFormat.parse(today);
                    if (savedDay.compareTo(currentDay) < 0) {
                        if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("OldDate", today);
                            editor.apply();
                            MyApplication.getInstance().showGamePrompt(this);
                            return;
                        } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("OldDate", today);
                            editor.apply();
                            MyApplication.getInstance().showQuizPrompt(this);
                            return;
                        } else {
                            super.onBackPressed();
                        }
                    } else {
                        super.onBackPressed();
                    }
                    // Reached only after super.onBackPressed, and finish is called as well.
                    finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Normal exit, reached when prompts are off or no prompt was shown.
        super.onBackPressed();
        finish();
    }
}
