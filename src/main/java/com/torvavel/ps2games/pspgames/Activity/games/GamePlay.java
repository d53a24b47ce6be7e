/*
 * Shows the detail page for one game, passed as a serialized Gamezop under the "games" extra. The
 * page has the name, description, theme colours and images, plus play, preview, share, rate and
 * favourite buttons. The favourite icon's starting state comes from reading the whole favourites
 * table and matching the game's URL; isFavourite holds the result. The native ad uses the same
 * onCreate or onResume switch on nativeAdOnResume as the list screens. onBackPressed may, at most
 * once per calendar day, open a game or quiz from MyApplication instead of the normal back.
 */
package com.torvavel.ps2games.pspgames.Activity.games;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.RateUsClickListener;
import unnamed.GameClickListener;
import unnamed.AdManager;
import unnamed.FavouriteClickListener;
import unnamed.BackPressListener;
import unnamed.BackOrPreviewClickListener;
import unnamed.YouTubeClickListener;

public class GamePlay extends AppCompatActivity {


    /**
     * Read from the intent at the start of onCreate; every view setup below dereferences it, so
     * onCreate needs the extra to be present.
     */
    public Gamezop game;
    public TextView gameName, txtDescription, ratingNumber;
    public ImageView gameImage, imageViewWall, imgFavorite;
    public LottieAnimationView playButton, youTubeButton, shareButton;
    /**
     * True when this game's URL is already in the favourites table; it is set at the end of
     * onCreate alongside the heart icon.
     */
    public boolean isFavourite = false;
    public ArrayList<Gamezop> favouriteGames;
    public DatabaseManager databaseManager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);

        databaseManager = new DatabaseManager(this);

        game = (Gamezop) getIntent().getSerializableExtra("games");

        gameName = findViewById(R.id.gameName);
        gameImage = findViewById(R.id.gameImage);
        imageViewWall = findViewById(R.id.imageViewWall);
        playButton = findViewById(R.id.playButton);
        youTubeButton = findViewById(R.id.youTubeButton);
        shareButton = findViewById(R.id.shareButton);
        txtDescription = findViewById(R.id.txtDescription);
        ratingNumber = findViewById(R.id.ratingNumber);
        imgFavorite = findViewById(R.id.imgFavorite);


        gameName.setText(game.getName());
        txtDescription.setText(game.getDescription());
        ratingNumber.setText("(" + MyApplication.getInstance().getRatingNumber() + ")");
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one not in "#RRGGBB" form, so both stored colour columns must hold valid colour strings.
        gameName.setTextColor(Color.parseColor(game.getColorVibrant()));
        txtDescription.setTextColor(Color.parseColor(game.getColorMuted()));


        // Glide loads the square and wall images asynchronously, with the requests tied to this
        // activity's lifecycle.
        Glide.with(this).load(game.getSquare()).into(gameImage);
        Glide.with(this).load(game.getWall()).into(imageViewWall);

        findViewById(R.id.backImage).setOnClickListener(new BackPressListener(GamePlay.this, 1));

        playButton.setOnClickListener(new YouTubeClickListener(this, 0));

        // An empty preview string swaps the button's animation to star.json; the click listener is
        // attached either way.
        if (game.getGamePreviews().equalsIgnoreCase("")) {
            youTubeButton.setAnimation("star.json");
        }
        youTubeButton.setOnClickListener(new BackOrPreviewClickListener(2, this));

        shareButton.setOnClickListener(new GameClickListener(this, 1));

        findViewById(R.id.rateUsButton).setOnClickListener(new RateUsClickListener());

        MyApplication.getInstance().initActivity(this);


        imgFavorite.setOnClickListener(new FavouriteClickListener(2, this));


        //<------------------------------------------Native Ad Code------------------------------------------------>


        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout nativeAdGoogleContainer = findViewById(R.id.native_ad_google);
            // The request follows the same "No"-in-onCreate rule as the list screens, but the last
            // argument here is "Yes" where they pass "No".
            AdManager.getInstance().showNativeAd(GamePlay.this, nativeAdGoogleContainer, "Yes");
        }

        //<---------------------------------------------------Native Ad Code----------------------------------------------->



        favouriteGames = new ArrayList<>();


        // The whole favourites table is read only to test whether this one game is in it.
        Cursor cursor = databaseManager.fetchMainGamesFavouriteTable();


        if (cursor.getCount() != 0) {

            if (cursor.moveToFirst()) {
                do {

                    Gamezop favourite = new Gamezop();

                    favourite.setName(cursor.getString(cursor.getColumnIndex("title")));
                    favourite.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    favourite.setCategories(cursor.getString(cursor.getColumnIndex("category")));
                    favourite.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
                    favourite.setWall(cursor.getString(cursor.getColumnIndex("banner")));
                    favourite.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    favourite.setGamePreviews(cursor.getString(cursor.getColumnIndex("gamePreviews")));
                    favourite.setColorMuted(cursor.getString(cursor.getColumnIndex("colorMuted")));
                    favourite.setColorVibrant(cursor.getString(cursor.getColumnIndex("colorVibrant")));
                    favouriteGames.add(favourite);


                } while (cursor.moveToNext());
            }
        }
        cursor.close();


        Gamezop savedGame = null;


        // Matching is by URL, ignoring case, and the first hit ends the scan. savedGame serves
        // only as a found flag and holds the current game, not the matched row.
        for (Gamezop favourite : favouriteGames) {
            if (favourite.getUrl().equalsIgnoreCase(game.getUrl())) {
                savedGame = game;
                break;
            }
        }


        // Example: if any favourite row's url equals game.getUrl() ignoring case, the filled heart
        // is shown and isFavourite is true; otherwise the outline heart is shown and isFavourite
        // is false.
        if (savedGame != null) {

            isFavourite = true;

            imgFavorite.setImageDrawable(getDrawable(R.drawable.ic_baseline_favorite_24));

        } else {
            isFavourite = false;
            imgFavorite.setImageDrawable(getDrawable(R.drawable.ic_baseline_favorite_border_24));

        }

    }

    @Override
    public final void onResume() {
        super.onResume();


        //<------------------------------------------Native Ad Code------------------------------------------------>


        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout nativeAdGoogleContainer = findViewById(R.id.native_ad_google);
            // When nativeAdOnResume is "Yes", the ad is requested again on every return to the
            // foreground.
            AdManager.getInstance().showNativeAd(GamePlay.this, nativeAdGoogleContainer, "Yes");
        }

        //<---------------------------------------------------Native Ad Code----------------------------------------------->


    }

    /**
     * Shows a back-press game or quiz at most once per calendar day, and only when
     * dailyPromptEnabled is "Yes".
     */
    @Override
    public final void onBackPressed() {


        //<-------------------------------------------------backpress Ads-------------------------------------------------->


        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // "OldDate" holds the day the prompt last ran, in dd/MM/yyyy form; the empty default means
        // it has never run.
        String savedDate = sharedPreferences.getString("OldDate", "");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Today is formatted with the same pattern, so once parsed both values are midnight of
        // their day and the later compareTo ignores the time of day.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());


        // If dailyPromptEnabled is anything other than "Yes", control drops to the plain back and
        // finish at the end of the method.
        if (MyApplication.dailyPromptEnabled.equalsIgnoreCase("Yes")) {
            // On the first ever press, today's date is saved before the prompt opens, so a second
            // press on the same day takes the normal back. If the type is neither "Game" nor
            // "Quiz", nothing is saved and control falls to the end.
            if (savedDate.equalsIgnoreCase("")) {
                if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("OldDate", today);
                    editor.apply();

                    MyApplication.getInstance().openBackPressGame(this);
                    return;

                } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("OldDate", today);
                    editor.apply();

                    MyApplication.getInstance().openBackPressQuiz(this);
                    return;
                }
            } else {
                try {
                    Date savedDay = dateFormat.parse(savedDate);
                    Date currentDay = dateFormat.parse(today);
                    // The prompt shows only when the saved day is strictly before today; a press
                    // later on the same day compares as 0 and takes the normal back. The prompt
                    // branches return without calling finish, so this activity stays open.
                    if (savedDay.compareTo(currentDay) < 0) {
                        if (MyApplication.dailyPromptType.equalsIgnoreCase("Game")) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("OldDate", today);
                            editor.apply();

                            MyApplication.getInstance().openBackPressGame(this);
                            return;

                        } else if (MyApplication.dailyPromptType.equalsIgnoreCase("Quiz")) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("OldDate", today);
                            editor.apply();

                            MyApplication.getInstance().openBackPressQuiz(this);
                            return;
                        } else {
                            // The day is due but the type is unknown, so a normal back runs and
                            // OldDate is not updated; the same check repeats on the next press.
                            super.onBackPressed();
                        }

                    } else {
                        super.onBackPressed();
                    }
                    // Reached after either normal-back branch. The return keeps the final
                    // super.onBackPressed from running a second time.
                    finish();
                    return;
                } catch (Exception e) {
                    // A saved date that does not parse lands here and falls through to the normal
                    // back below. OldDate is left unchanged, so later presses take this path as
                    // well until the value changes.
                    e.printStackTrace();
                }
            }
        }
        // This is the default path for a disabled prompt, an unknown type on the first run, or a
        // parse error.
        super.onBackPressed();
        finish();

    }
}
