/*
 * Shows one game's detail screen: name, description, thumbnail, banner, a rating label, buttons
 * whose listeners are attached in onCreate, and a favourite icon chosen by checking the game
 * against the favourites table. The game arrives as a Serializable extra and is kept in the game
 * field for the lookup and the listeners. onCreate requests a native ad when MyApplication's
 * nativeAdOnResume flag is no, onResume when it is yes. onBackPressed keeps a day string in shared
 * preferences so that, with the daily prompt enabled, the first back press of a new day opens the
 * configured game or quiz instead of leaving.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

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
import unnamed.BackClickListener;
import unnamed.ImageRequestOptions;
import unnamed.OrientationClickListener;
import unnamed.PlayClickListener;
import unnamed.RateUsClickListener;
import unnamed.ShareClickListener;
import unnamed.YouTubeClickListener;

public class GamePixPlayActivity extends AppCompatActivity {
    public TextView nameView, descriptionView;
    /**
     * Set from the intent in onCreate; must be non-null, since its name, description, image URLs
     * and URL are read without checks.
     */
    public Gamezop game;
    public ImageView gameImageView, wallView, favoriteView;
    public TextView ratingView;
    public LottieAnimationView playView, youTubeView, shareView;
    /**
     * Snapshot of the favourites table taken in onCreate, used only to decide isFavourite.
     */
    public ArrayList<Gamezop> favourites;
    public DatabaseManager database;
    /**
     * True when a stored favourite has the same URL as game, ignoring case; computed once in
     * onCreate and not refreshed on resume.
     */
    public boolean isFavourite = false;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);
        database = new DatabaseManager(this);
        // The launching intent must put a Gamezop under the games key; the cast fails on any other
        // type.
        game = (Gamezop) getIntent().getSerializableExtra("games");

        nameView = findViewById(R.id.gameName);
        gameImageView = findViewById(R.id.gameImage);
        wallView = findViewById(R.id.imageViewWall);
        playView = findViewById(R.id.playButton);
        youTubeView = findViewById(R.id.youTubeButton);
        youTubeView.setAnimation("star.json");
        shareView = findViewById(R.id.shareButton);
        descriptionView = findViewById(R.id.txtDescription);
        ratingView = findViewById(R.id.ratingNumber);
        favoriteView = findViewById(R.id.imgFavorite);

        nameView.setText(game.getName());
        descriptionView.setText(game.getDescription());
        // Wraps the rating in parentheses, e.g. a rating of 4.5 is shown as (4.5).
        ratingView.setText("("+MyApplication.getInstance().getRating()+")");

        Glide.with(this).load(game.getSquare()).into(gameImageView);
        // The banner load applies options built by ImageRequestOptions, while the thumbnail above
        // uses Glide's defaults.
        Glide.with(this).load(game.getWall()).apply(new ImageRequestOptions().prepare().build()).into(wallView);
        findViewById(R.id.backImage).setOnClickListener(new BackClickListener(this, 3));
        playView.setOnClickListener(new PlayClickListener(5, this));
        shareView.setOnClickListener(new ShareClickListener(this, 1));
        favoriteView.setOnClickListener(new OrientationClickListener(this, 2));
        findViewById(R.id.rateUsButton).setOnClickListener(new RateUsClickListener());
        youTubeView.setOnClickListener(new YouTubeClickListener());
        MyApplication.getInstance().setupActivity(this);

        // Same split as the list screens, except that the third argument given to showNativeAd is
        // yes here.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainer, "Yes");

        }

        Gamezop storedGame;
        favourites = new ArrayList<>();
        Cursor cursor = database.fetchNewGamesFavouriteTable();
        // Rows are converted exactly as in the list screens; only the url field matters for the
        // match below.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    storedGame = new Gamezop();
                    storedGame.setName(cursor.getString(cursor.getColumnIndex("title")));
                    storedGame.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    storedGame.setCategories(cursor.getString(cursor.getColumnIndex("category")));
                    storedGame.setOrientation(cursor.getString(cursor.getColumnIndex("orientation")));
                    storedGame.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    storedGame.setWall(cursor.getString(cursor.getColumnIndex("banner")));
                    storedGame.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    favourites.add(storedGame);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        Gamezop matchedGame = null;
        // Linear scan, case-insensitive on URL, that stops at the first match: with three
        // favourites and the game's URL equal to the second, it stops after two comparisons.
        for (Gamezop favourite : favourites) {
            if (favourite.getUrl().equalsIgnoreCase(game.getUrl())) {
                // matchedGame serves only as a found flag; it holds the displayed game rather than
                // the stored favourite.
                matchedGame = game;
                break;
            }
        }
        // The filled heart marks a favourite and the outlined heart a non-favourite; isFavourite
        // is set to agree with the icon.
        if (matchedGame != null) {
            isFavourite = true;
            favoriteView.setImageDrawable(getDrawable(R.drawable.ic_baseline_favorite_24));
        } else {
            isFavourite = false;
            favoriteView.setImageDrawable(getDrawable(R.drawable.ic_baseline_favorite_border_24));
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

    // at most once a day, leaving the game opens the configured game or quiz page instead
    @Override
    public final void onBackPressed() {
        // The stored day lives under OldDate in the MyPref file and holds the last day the prompt
        // fired, written in the dd/MM/yyyy pattern.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        String oldDate = sharedPreferences.getString("OldDate", "");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Today is formatted with the same pattern, so both strings parse back to the start of
        // their day and compare by date alone.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        // If the prompt is disabled, or the type is neither game nor quiz, control reaches the
        // plain back at the end.
        if (MyApplication.dailyPromptEnabled.equalsIgnoreCase("Yes")) {
            // No stored day means the prompt has never fired, so it fires on this first back
            // press.
            if (oldDate.equalsIgnoreCase("")) {
                if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                    // The day is saved before the page opens, so the prompt cannot fire again
                    // until the date changes; the method returns without calling
                    // super.onBackPressed or finish.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("OldDate", today);
                    editor.apply();
                    MyApplication.getInstance().openDailyGame(this);
                    return;
                } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("OldDate", today);
                    editor.apply();
                    MyApplication.getInstance().openDailyQuiz(this);
                    return;
                }
            } else {
                try {
                    Date lastShownDay = dateFormat.parse(oldDate);
                    Date currentDay = dateFormat.parse(today);
                    // Only a stored day strictly before today fires the prompt; the same day, or a
                    // stored day later than today, takes the plain back path.
                    if (lastShownDay.compareTo(currentDay) < 0) {
                        if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("OldDate", today);
                            editor.apply();
                            MyApplication.getInstance().openDailyGame(this);
                            return;
                        } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("OldDate", today);
                            editor.apply();
                            MyApplication.getInstance().openDailyQuiz(this);
                            return;
                        }
                        // Reached when a new day has begun but the type matches neither value; the
                        // day is not saved, so the check runs again on the next back press.
                        super.onBackPressed();
                    } else {
                        super.onBackPressed();
                    }

                    // Both non-prompt branches end here and return, skipping the fallback below.
                    finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        super.onBackPressed();
        finish();
    }


}
