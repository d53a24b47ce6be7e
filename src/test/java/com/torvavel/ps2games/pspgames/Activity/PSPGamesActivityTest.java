/*
 * Robolectric tests for the PSP games home. Before each test a stub HTTP server starts and its
 * address is set as MyApplication's proxy property. The refresh window is fixed at three days.
 * Tests seed the main-games table and its date in the "MyPref" preferences, then launch the
 * activity. They check when a download happens and what each of the six category pages shows. They
 * also cover offline and failed downloads, tab and page sync, the interstitial before details, the
 * drawer and the games icon.
 */
package com.torvavel.ps2games.pspgames.Activity;

import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.await;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.daysAgo;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.game;
import static com.torvavel.ps2games.pspgames.Activity.games.GamesTestSupport.storeMainGames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.Activity.games.ActionGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.games.FavouriteGamesMainActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;
import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class PSPGamesActivityTest {
    /**
     * A new server per test, so request counts start from zero each time.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // Sends the activity's downloads to the stub; stopServer clears the property again so it
        // cannot leak into later tests.
        System.setProperty(MyApplication.PROXY_PROPERTY, server.address);
        // This static is set before every launch because the freshness tests treat exactly three
        // days as the boundary.
        MyApplication.gamesRefreshDays = 3;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(MyApplication.PROXY_PROPERTY);
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * Each pager child is one category's grid; this reads the itemGameName label of every cell
     * attached to it.
     */
    private static List<String> names(PSPGamesActivity activity, int page) {
        ViewGroup grid = (ViewGroup) activity.viewPager.getChildAt(page);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.itemGameName)).getText().toString());
        }
        return names;
    }

    /**
     * Seeds two games, one Action and one Puzzle & Logic, and records the given table date before
     * launch. The activity then decides from that date whether to download.
     */
    private static PSPGamesActivity launchWithStoredGames(String date) {
        storeMainGames(game("Old Game", "Action"), game("Old Puzzle", "Puzzle & Logic"));
        // apply() updates the in-memory preferences immediately, so the activity already sees this
        // date when it is built on the next line.
        preferences().edit().putString("OldDateMainGames", date).apply();
        return Robolectric.buildActivity(PSPGamesActivity.class).setup().get();
    }

    @Test
    public void emptyTableIsDownloadedStoredAndShownByCategory() throws Exception {
        PSPGamesActivity activity = Robolectric.buildActivity(PSPGamesActivity.class).setup().get();

        // The download finishes after setup returns, so the test waits until all six category
        // pages exist.
        await(() -> activity.viewPager.getChildCount() == 6);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        // A successful download stamps today, daysAgo(0), as the new table date.
        assertEquals(daysAgo(0), preferences().getString("OldDateMainGames", ""));
        // The stub serves seven games, spread 2 + 1 + 2 + 1 + 1 = 7 over pages 0 to 4.
        assertEquals(7, activity.databaseManager.fetchMainGamesTable().getCount());
        assertEquals(6, activity.tabLayout.getChildCount());
        assertEquals(Arrays.asList("Ninja Dash", "Blaster Zone"), names(activity, 0));
        assertEquals(Arrays.asList("Cave Quest"), names(activity, 1));
        assertEquals(Arrays.asList("Brick Breaker", "Alien Invaders"), names(activity, 2));
        assertEquals(Arrays.asList("Number Slide"), names(activity, 3));
        assertEquals(Arrays.asList("Street Racer"), names(activity, 4));
        // The sixth category has no stub games, yet its page is still built, just empty.
        assertEquals(Arrays.asList(), names(activity, 5));
    }

    @Test
    public void tableOlderThanRefreshDaysIsReplaced() throws Exception {
        // Four days exceeds the three-day window, so one request replaces the seeded table and
        // page 0 shows the downloaded Action games.
        PSPGamesActivity activity = launchWithStoredGames(daysAgo(4));

        await(() -> activity.viewPager.getChildCount() == 6);
        assertEquals(1, server.requests());
        assertEquals(Arrays.asList("Ninja Dash", "Blaster Zone"), names(activity, 0));
        assertEquals(daysAgo(0), preferences().getString("OldDateMainGames", ""));
    }

    @Test
    public void tableRefreshDaysOldIsShownWithoutRequest() {
        // Exactly three days still counts as fresh: no request is made and the seeded games stay,
        // with Old Puzzle on page 3.
        PSPGamesActivity activity = launchWithStoredGames(daysAgo(3));

        assertEquals(0, server.requests());
        assertEquals(Arrays.asList("Old Game"), names(activity, 0));
        assertEquals(Arrays.asList("Old Puzzle"), names(activity, 3));
    }

    @Test
    public void noNetworkShowsToastWithoutRequest() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the launch must show the toast and send nothing to the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(PSPGamesActivity.class).setup();

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests());
    }

    @Test
    public void tableOlderThanRefreshDaysIsShownOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // A stale table with no network still shows the stored games instead of an empty screen.
        PSPGamesActivity activity = launchWithStoredGames(daysAgo(4));

        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Old Game"), names(activity, 0));
    }

    @Test
    public void failedDownloadHidesProgressAndKeepsDate() throws Exception {
        // Starting and then stopping a server yields an address where nothing listens, so the
        // download attempt fails.
        StubServer stopped = StubServer.start();
        stopped.stop();
        System.setProperty(MyApplication.PROXY_PROPERTY, stopped.address);

        // An empty stored date forces a download attempt, which then fails.
        PSPGamesActivity activity = launchWithStoredGames("");

        await(() -> activity.progressLayout.getVisibility() == View.GONE);
        // After the failure no pages are built, the two seeded rows remain, and the date stays
        // empty so the next launch tries again.
        assertEquals(0, activity.viewPager.getChildCount());
        assertEquals(2, activity.databaseManager.fetchMainGamesTable().getCount());
        assertEquals("", preferences().getString("OldDateMainGames", ""));
    }

    @Test
    public void tabsAndPagesSelectEachOther() {
        PSPGamesActivity activity = launchWithStoredGames(daysAgo(0));

        // Clicking tab 3 selects page 3, which alone becomes visible.
        activity.tabLayout.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, activity.viewPager.getChildAt(3).getVisibility());
        assertEquals(View.GONE, activity.viewPager.getChildAt(0).getVisibility());

        // The opposite direction: moving the pager selects the matching tab and shows that page.
        activity.viewPager.setCurrentItem(1);
        assertTrue(activity.tabLayout.getChildAt(1).isSelected());
        assertEquals(View.VISIBLE, activity.viewPager.getChildAt(1).getVisibility());
    }

    @Test
    public void gameTapShowsInterstitialThenOpensDetails() {
        PSPGamesActivity activity = launchWithStoredGames(daysAgo(0));
        // With the counter at the frequency, the next game tap is due for an interstitial instead
        // of opening details directly.
        MyApplication.interstitialCounter = MyApplication.interstitialFrequency;
        AdManager.getInstance().loadInterstitial(activity);
        // Runs the queued main-looper work so the interstitial finishes loading before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdManager.getInstance().adMobInterstitial);

        ((ViewGroup) activity.viewPager.getChildAt(3)).getChildAt(0).performClick();
        // Details must not open yet; the tap only shows the ad.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Idling runs the ad's show and dismiss, after which the details screen is started with
        // the tapped game.
        shadowOf(Looper.getMainLooper()).idle();

        // The shown interstitial is cleared, so a later tap needs a fresh load.
        assertNull(AdManager.getInstance().adMobInterstitial);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlay.class.getName(), details.getComponent().getClassName());
        assertEquals("Old Puzzle", ((Gamezop) details.getSerializableExtra("games")).getName());
    }

    @Test
    public void menuIconOpensDrawerWhoseItemsOpenTheirScreens() {
        PSPGamesActivity activity = launchWithStoredGames(daysAgo(0));
        View content = activity.drawerLayout.getChildAt(0);
        View navigation = activity.findViewById(R.id.navigationView);
        assertEquals(View.GONE, navigation.getVisibility());

        activity.findViewById(R.id.imgMenu).performClick();
        assertEquals(View.VISIBLE, navigation.getVisibility());
        // Opening the drawer shrinks the content to 0.9 scale and turns it 20 degrees about the Y
        // axis.
        assertEquals(0.9f, content.getScaleX(), 0f);
        assertEquals(20f, content.getRotationY(), 0f);

        // A drawer item opens ActionGamesActivity titled with its category and closes the drawer,
        // restoring scale 1.
        navigation.findViewById(R.id.navPuzzle).performClick();
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActionGamesActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("Puzzle & Logic", grid.getStringExtra("title"));
        assertEquals(View.GONE, navigation.getVisibility());
        assertEquals(1f, content.getScaleX(), 0f);

        navigation.findViewById(R.id.navFavouriteGames).performClick();
        assertEquals(FavouriteGamesMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gamesIconOpensConfiguredGame() {
        PSPGamesActivity activity = launchWithStoredGames(daysAgo(0));

        activity.gamesAnimation.performClick();

        // The games icon opens MyApplication.gameUrl as the started intent's data.
        assertEquals(MyApplication.gameUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void mainMenuStartTileOpensGamesHome() {
        PSPMainActivity menu = Robolectric.buildActivity(PSPMainActivity.class).setup().get();

        // startLayout is the Start tile; it must open the games home.
        menu.startLayout.performClick();

        assertEquals(PSPGamesActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
