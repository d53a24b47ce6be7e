/*
 * Shows game categories as six tabs paired with a ViewPager2, and fills the pager either from
 * stored rows or after downloading a fresh list. onCreate compares the date saved under
 * "OldDateMainGames" with today. When stored rows are older than MyApplication.gamesRefreshDays,
 * or there are no rows, or no date was saved, it calls fetchMainGames if the network is up and
 * shows a toast if not. A tab listener and a page callback keep the selected tab and the current
 * page in step. Native ads load once in onCreate or on every onResume, as
 * MyApplication.nativeAdOnResume decides, and a game click goes through an interstitial.
 */
package com.torvavel.ps2games.pspgames.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.AdvanceDrawerLayout;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.AdManager;
import unnamed.GameLaunchCallback;
import unnamed.GameListAdapter;
import unnamed.GamesErrorListener;
import unnamed.GamesPageFragment;
import unnamed.GamesPageTransformer;
import unnamed.GamesResponseListener;
import unnamed.MenuClickListener;
import unnamed.NavigationSelectionListener;
import unnamed.RequestRetryPolicy;
import unnamed.StarToggleListener;
import unnamed.ToastUtil;

public class PSPGamesActivity extends AppCompatActivity implements GameListAdapter.OnGameClickListener {
    public DatabaseManager databaseManager;

    public LottieAnimationView gamesAnimation;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * oldDate holds the saved date string and is empty when none was stored. todayDate holds today
     * in the same dd/MM/yyyy form, so both parse with dateFormat.
     */
    public String oldDate, todayDate;
    public AdvanceDrawerLayout drawerLayout;
    public SimpleDateFormat dateFormat;
    public RelativeLayout progressLayout;
    public SharedPreferences preferences;

    /**
     * The order matters here: views are looked up and tabs added before the data decision below,
     * because fetchMainGames uses progressLayout and the other paths set the adapter on viewPager.
     */
    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        databaseManager = new DatabaseManager(this);
        // A private preferences file that holds the "OldDateMainGames" value read further down.
        preferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        gamesAnimation = findViewById(R.id.imgGames);
        drawerLayout = findViewById(R.id.advanceDrawerLayout);

        LottieAnimationView imgMenu = findViewById(R.id.imgMenu);
        imgMenu.setOnClickListener(new MenuClickListener(this, 0));

        // setting of the start drawer: scale 0.9
        int startGravity = drawerLayout.getAbsoluteGravity(Gravity.START);
        AdvanceDrawerLayout.DrawerSetting startSetting;
        // Reuses the DrawerSetting already registered for the start edge, or else creates one and
        // stores it under that gravity key, so the field writes below change the entry in the map.
        if (!drawerLayout.settings.containsKey(startGravity)) {
            startSetting = drawerLayout.new DrawerSetting();
            drawerLayout.settings.put(startGravity, startSetting);
        } else {
            startSetting = drawerLayout.settings.get(startGravity);
        }
        startSetting.scale = 0.9f;
        // Clears the drawer's status bar background and sets SYSTEM_UI_FLAG_VISIBLE, which carries
        // no flags that hide the system bars.
        drawerLayout.setStatusBarBackground(null);
        drawerLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        startSetting.elevation = 0;
        startSetting.cornerRadius = 0f;

        // setting of the start drawer: rotation 20
        int rotationGravity = drawerLayout.getAbsoluteGravity(Gravity.START);
        AdvanceDrawerLayout.DrawerSetting rotationSetting;
        if (!drawerLayout.settings.containsKey(rotationGravity)) {
            rotationSetting = drawerLayout.new DrawerSetting();
            drawerLayout.settings.put(rotationGravity, rotationSetting);
        } else {
            rotationSetting = drawerLayout.settings.get(rotationGravity);
        }
        rotationSetting.elevation = 0;
        rotationSetting.cornerRadius = 0f;
        rotationSetting.rotation = 20f;

        // default setting of the end drawer
        int endGravity = drawerLayout.getAbsoluteGravity(Gravity.END);
        // The end edge only gets a DrawerSetting with its default field values; nothing here
        // changes them.
        if (!drawerLayout.settings.containsKey(endGravity)) {
            AdvanceDrawerLayout.DrawerSetting endSetting = drawerLayout.new DrawerSetting();
            drawerLayout.settings.put(endGravity, endSetting);
        }

        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(new NavigationSelectionListener(3, this));

        progressLayout = findViewById(R.id.rlProgressBar);
        tabLayout = findViewById(R.id.tabLayout);

        viewPager = findViewById(R.id.viewPager);

        // Tab order must match page order: position 0 is Action and position 5 is Strategy, and
        // GamesPagerAdapter builds each page from that same position.
        TabLayout.Tab actionTab = tabLayout.newTab();
        actionTab.setText("Action");
        tabLayout.addTab(actionTab);
        TabLayout.Tab adventureTab = tabLayout.newTab();
        adventureTab.setText("Adventure");
        tabLayout.addTab(adventureTab);
        TabLayout.Tab arcadeTab = tabLayout.newTab();
        arcadeTab.setText("Arcade");
        tabLayout.addTab(arcadeTab);
        TabLayout.Tab puzzleTab = tabLayout.newTab();
        puzzleTab.setText("Puzzle & Logic");
        tabLayout.addTab(puzzleTab);
        TabLayout.Tab sportsTab = tabLayout.newTab();
        sportsTab.setText("Sports & Racing");
        tabLayout.addTab(sportsTab);
        TabLayout.Tab strategyTab = tabLayout.newTab();
        strategyTab.setText("Strategy");
        tabLayout.addTab(strategyTab);

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position and page index map one to one.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        //Attaching the PageChangeListener
        viewPager.setPageTransformer(new GamesPageTransformer());
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The sync does not loop. Selecting the tab that is already selected only reaches
                // the empty onTabReselected, so setCurrentItem is not called again.
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // An empty string is the default when no date was saved, and the branch below checks for
        // it.
        oldDate = preferences.getString("OldDateMainGames", "");
        // The dd/MM/yyyy pattern keeps only the day, so parsed dates fall at midnight and the
        // difference below counts whole days.
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat todayFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Today is formatted here and parsed again below, which drops the time of day before the
        // comparison.
        todayDate = todayFormat.format(calendar.getTime());

        // Only the row count of this cursor is used, and it is closed after all the branches
        // below.
        Cursor storedRows = databaseManager.fetchMainGamesTable();
        if (storedRows.getCount() != 0) {
            if (!oldDate.equalsIgnoreCase("")) {
                try {
                    Date mainGamesDate = dateFormat.parse(oldDate);
                    Date currentDate = dateFormat.parse(todayDate);

                    // Example: a saved date three days before today gives 3 × 86,400,000 ms, or 3
                    // days. Math.abs makes a saved date in the future count the same way, and
                    // toDays drops any part of a day.
                    long diff = currentDate.getTime() - mainGamesDate.getTime();

                    long timeInDays = TimeUnit.MILLISECONDS.toDays(Math.abs(diff));

                    // The test is strictly greater: with gamesRefreshDays of 7, a list saved 7
                    // days ago is still used, while one saved 8 days ago is refreshed.
                    if (timeInDays > MyApplication.gamesRefreshDays) {
                        if (MyApplication.getInstance().isNetworkAvailable(PSPGamesActivity.this)) {
                            fetchMainGames();
                        } else {
                            ToastUtil.makeToast(PSPGamesActivity.this, getString(R.string.no_internet_connection)).show();
                            // Offline, the pager is built from the expired rows
                            viewPager.setAdapter(new GamesPagerAdapter(getSupportFragmentManager(), getLifecycle()));
                        }
                    } else {
                        // The pager adapter is set from the stored rows on this path and offline
                        // above. The fetch paths leave the pager without an adapter here.
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        GamesPagerAdapter gamesAdapter = new GamesPagerAdapter(fragmentManager, getLifecycle());
                        viewPager.setAdapter(gamesAdapter);
                    }
                } catch (Exception e) {
                    // If a parse fails, the exception is only printed; this path then neither
                    // fetches nor sets an adapter.
                    e.printStackTrace();
                }
            } else {
                // Rows exist but no date was saved: refresh when online. Offline, only the toast
                // is shown and no adapter is set.
                if (MyApplication.getInstance().isNetworkAvailable(PSPGamesActivity.this)) {
                    fetchMainGames();
                } else {
                    ToastUtil.makeToast(PSPGamesActivity.this, getString(R.string.no_internet_connection)).show();
                }
            }
        } else {
            // No stored rows means downloading is the only source; offline, the pager is left
            // without an adapter.
            if (MyApplication.getInstance().isNetworkAvailable(PSPGamesActivity.this)) {
                fetchMainGames();
            } else {
                ToastUtil.makeToast(PSPGamesActivity.this, getString(R.string.no_internet_connection)).show();
            }
        }
        storedRows.close();

        //Games Popup
        gamesAnimation.setOnClickListener(new StarToggleListener(this, 0));
        //Games Popup

        if (MyApplication.showGamesIcon.equalsIgnoreCase("Yes")) {
            // The icon shows only for "Yes", compared ignoring case; any other value hides it.
            gamesAnimation.setVisibility(View.VISIBLE);
        } else {
            gamesAnimation.setVisibility(View.GONE);
        }

        // When nativeAdOnResume is "No", the native ad loads once here. "Yes" moves the load to
        // onResume, and any other value loads it in neither place.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            // LOAD NATIVE BANNER  SERVER SIDE
            MyApplication.isExitDialogAd = false;
            // isExitDialogAd is reset to false first; PSPMainActivity sets it to true only for the
            // ad in its exit sheet.
            FrameLayout frameLayout = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(PSPGamesActivity.this, frameLayout, "No");
            // LOAD NATIVE BANNER  SERVER SIDE
        }
    }

    /**
     * Shows the progress layout and puts one request on the application's request queue.
     * GamesResponseListener and GamesErrorListener, both given this activity, handle the outcome.
     */
    public final void fetchMainGames() {
        progressLayout.setVisibility(View.VISIBLE);

        // The endpoint is kept Base64-encoded and is decoded as UTF-8 on every call.
        String gamesUrl = new String(android.util.Base64.decode("aHR0cHM6Ly9wdWIuZ2FtZXpvcC5jb20vdjMvZ2FtZXM/aWQ9a2Q4NkJJckdNJmxhbmc9ZW5n", android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
        GamesRequest gamesRequest = new GamesRequest(gamesUrl,
                new GamesResponseListener(1, this),
                new GamesErrorListener(this));
        // MAXIMUM TIME WAIT FOR REQUEST 20 SEC.
        gamesRequest.retryPolicy = new RequestRetryPolicy(20000);

        MyApplication.getInstance().addToRequestQueue(gamesRequest);
    }

    @Override
    public final void onDestroy() {
        // Asks for pending finalizers and a garbage collection after teardown; these calls only
        // request work from the VM and guarantee nothing.
        super.onDestroy();

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This is the counterpart of the onCreate check: with "Yes", the ad reloads every time the
        // activity resumes.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            // LOAD NATIVE BANNER  SERVER SIDE
            MyApplication.isExitDialogAd = false;
            FrameLayout frameLayout = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(PSPGamesActivity.this, frameLayout, "No");
            // LOAD NATIVE BANNER  SERVER SIDE
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling, so the activity closes even if a
        // registered back callback took the press.
        finish();
    }

    @Override
    public final void onGameClick(Gamezop gamezop) {
        // Shows an interstitial and hands GameLaunchCallback this activity and the clicked game.
        AdManager.getInstance().showInterstitial(PSPGamesActivity.this, new GameLaunchCallback(this, gamezop, 0));
    }

    /**
     * A non-static inner adapter whose pages are each a GamesPageFragment built from its position,
     * so page index equals tab index.
     */
    public final class GamesPagerAdapter extends FragmentStateAdapter {
        public GamesPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public final int getItemCount() {
            // Must stay equal to the number of tabs added in onCreate.
            return 6;
        }

        @Override
        public final Fragment createFragment(int position) {
            return new GamesPageFragment(position);
        }
    }
}
