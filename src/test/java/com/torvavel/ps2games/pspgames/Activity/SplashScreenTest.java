/*
 * Drives SplashScreen under Robolectric against a local StubServer, whose address reaches
 * MyApplication through a system property set before each test and cleared after it. Tests answer
 * the permission request the activity makes during setup, then pump the main looper until values
 * loaded from the server appear in MyApplication's static fields and the activity starts its next
 * screen. nextScreen and awaitNextScreen read started intents off the activity's shadow, and
 * describe with collectTexts flattens the visible text of the screen it lands on. Several tests
 * assign MyApplication statics directly, so those assignments must come before the activity is
 * built.
 */
package com.torvavel.ps2games.pspgames.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.extra.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;
import unnamed.SelectedCountriesStore;

/**
 * The start. {@link #launch()} is also README's start command: it prints the screen the app lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * A fresh server for every test, started in startServer and stopped in stopServer; tests read
     * its address and its request count.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // Must be set before any activity is built; deniedPermissionStillLoadsConfigAndGoesOn
        // expects MyApplication.baseUrl to end up equal to this address.
        System.setProperty(MyApplication.PROXY_PROPERTY, server.address);
    }

    @After
    public void stopServer() {
        server.stop();
        // The server is already stopped here, so clearing the property keeps its dead address from
        // reaching the next test.
        System.clearProperty(MyApplication.PROXY_PROPERTY);
    }

    @Test
    public void launch() throws Exception {
        // An empty selection is saved first because, as nextScreenFollowsWelcomeScreenMode shows,
        // mode "Yes" with no saved countries leads to PSPWelcomeActivity, which this test expects.
        SelectedCountriesStore.saveSelected(RuntimeEnvironment.getApplication(), new ArrayList<>());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // setup() makes the activity ask for permissions; the request is captured so its code and
        // names can be replayed below.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Consumes any intent recorded during setup so the later peek sees only what follows the
        // permission answer.
        shadowOf(splash).getNextStartedActivity();
        // Both the shadow's granted state and the callback's result array say granted, so any
        // check the activity makes agrees with the answer it receives.
        shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // Polls for up to 20 seconds, running a single main-looper task per pass and sleeping 5
        // ms, until baseUrl equals the server address. Stepping one task at a time lets the
        // asserts below observe the point before any next screen is started.
        long end = System.currentTimeMillis() + 20000;
        while (!server.address.equals(MyApplication.baseUrl) && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(5);
        }
        assertEquals("AppOpen", MyApplication.splashAdType);
        assertEquals("ca-app-pub-3940256099942544~3347511713", MyApplication.adKey1);
        // At this point a finish callback has been handed to the app-open manager's load callback,
        // and the next line checks that no screen has started yet.
        assertNotNull(MyApplication.getInstance().appOpenManager.loadCallback.finishCallback);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // awaitNextScreen idles the looper until an intent appears; by then the app-open ad
        // reports available and the splash is finishing.
        Intent next = awaitNextScreen(splash);
        assertTrue(MyApplication.getInstance().appOpenManager.isAdAvailable());
        assertEquals(PSPWelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The welcome screen is built from the very intent the splash started, so its extras are
        // the ones the app would pass.
        System.out.println(describe(Robolectric.buildActivity(PSPWelcomeActivity.class, next).setup().get()));
    }

    @Test
    public void deniedPermissionStillLoadsConfigAndGoesOn() throws Exception {
        // No permission is granted here; the denied answer must still lead to the loaded base URL
        // and a started next screen.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        assertNotNull(awaitNextScreen(splash));
        assertEquals(server.address, MyApplication.baseUrl);
    }

    @Test
    public void nextScreenFollowsWelcomeScreenMode() {
        Context context = RuntimeEnvironment.getApplication();
        SelectedCountriesStore.saveSelected(context, Arrays.asList("India"));
        assertEquals(PSPMainActivity.class.getName(), nextScreen("Yes"));
        assertEquals(PSPWelcomeActivity.class.getName(), nextScreen("No"));
        // The "No" case empties the saved selection, which is why the following "Yes" lands on the
        // welcome screen instead of the main one; reordering these calls changes the outcomes.
        // "None" leads to PSPMainActivity with the list empty.
        assertTrue(SelectedCountriesStore.getSelected(context).isEmpty());
        assertEquals(PSPWelcomeActivity.class.getName(), nextScreen("Yes"));
        assertEquals(PSPMainActivity.class.getName(), nextScreen("None"));
    }

    @Test
    public void noNetworkShowsToastAndSendsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Granting the media permission up front skips the permission step, so setup goes straight
        // to the network check, which finds no active network.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Zero requests shows the missing network stopped the config call before it was sent.
        assertEquals(0, server.requests());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableServerStartsOnDefaults() throws Exception {
        // Stopping the server makes the config call fail; the statics preset below are what the
        // app continues with, and mode "None" leads to PSPMainActivity as in the mode test.
        server.stop();
        MyApplication.baseUrl = "http://localhost";
        MyApplication.welcomeScreenMode = "None";
        MyApplication.splashAdType = "Google";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(PSPMainActivity.class.getName(), awaitNextScreen(splash).getComponent().getClassName());
        // baseUrl keeps the preset value, so the failed call did not overwrite it.
        assertEquals("http://localhost", MyApplication.baseUrl);
    }

    /**
     * Calls openNextScreen directly, bypassing the permission and network steps, and returns the
     * class name of the intent it starts.
     */
    private static String nextScreen(String mode) {
        MyApplication.welcomeScreenMode = mode;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.openNextScreen();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Idles the whole main-looper queue each pass and sleeps 10 ms so background work can post its
     * results; after 20 seconds it gives up and getNextStartedActivity returns null, failing the
     * caller's asserts. The returned intent is consumed from the shadow.
     */
    private static Intent awaitNextScreen(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Yields text of the form "Landed on PSPWelcomeActivity: [first, second]", with texts in
     * depth-first view order.
     */
    private static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return "Landed on " + activity.getClass().getSimpleName() + ": " + texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped; TextViews with empty text are skipped as well.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
