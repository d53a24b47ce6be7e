/*
 * Hosts one web game full-screen in a WebView. onCreate reads the game's address and orientation
 * from the intent extras, locks the screen orientation, turns on the WebView features games rely
 * on, wires a progress bar to page loading and finally loads the page. The inner
 * ProgressWebViewClient writes to the activity's progressBar field, so that field must be assigned
 * before the client is installed. Back presses walk the WebView history first and fall through to
 * an exit dialog only when no back step applies, and onDestroy releases the WebView.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torvavel.ps2games.pspgames.R;

import unnamed.ContinueListener;
import unnamed.GamesWebExitConfirmListener;
import unnamed.OrientationClickListener;

/**
 * GamesWebActivity - Activity hosting the WebView for web-based games
 * <p>
 * Features:
 * - WebView setup with full JavaScript support
 * - Progress indicator shown/hidden based on page load state
 * - Orientation control for landscape/portrait games
 * - Hardware-accelerated rendering
 * - Exit confirmation dialog
 * - Back button navigation through WebView history
 * </p>
 * <p>
 * Intent Extras:
 * - "url": The URL of the web game to load
 * - "orientation": "landscape" or "portrait" (default: portrait)
 * </p>
 */
public class GamesWebActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ProgressBar progressBar;
    public String orientation, pageUrl;
    public ImageView orientationImage;
    public WebView webView;

    /**
     * Handles back button presses - shows exit confirmation or navigates web history
     */
    @Override
    public final void onBackPressed() {
        // If WebView has history, go back in history instead of exiting
        if (webView.isFocused() && webView.canGoBack()) {
            // Reached only while the WebView has focus and holds a previous page; with focus
            // elsewhere the dialog below opens even if history exists.
            webView.goBack();
        } else {
            // Show confirmation dialog before exiting
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm Exit..!!");
            builder.setIcon(R.drawable.ic_baseline_exit_to_app_24);
            builder.setMessage("Do You Want To Exit This Game?");
            // Not cancelable, so tapping outside or pressing back again cannot close the dialog;
            // the user must choose Yes or Continue.
            builder.setCancelable(false);
            // What Yes does is left to GamesWebExitConfirmListener, which is handed this activity.
            builder.setPositiveButton("Yes", new GamesWebExitConfirmListener(this));
            builder.setNegativeButton("Continue", new ContinueListener());


            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Initialize the web game activity with WebView and controls
     */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_web);

        // Configure fullscreen mode with translucent status bar
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // FLAG_FULLSCREEN hides the status bar while the game runs; the two flags before it let
        // the window draw the system bar backgrounds itself without translucency.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Get URL and orientation from intent
        pageUrl = getIntent().getExtras().getString("url");

        // Both extras are used without checks, so the launching intent must supply them; any
        // orientation other than "landscape", compared ignoring case, ends up portrait.
        orientation = getIntent().getExtras().getString("orientation");

        // Apply orientation from intent (default: portrait)
        if (orientation.equalsIgnoreCase("landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        webView = findViewById(R.id.webView);
        // progressBar has to be set before ProgressWebViewClient is installed below, because the
        // client's callbacks write to this field as soon as loading starts.
        progressBar = findViewById(R.id.progressBar);

        // Enable all WebView features used by web games
        webView.setSoundEffectsEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);

        // An alpha of 1 out of 255 gives an almost fully transparent black, so whatever lies
        // behind the WebView shows through until the page paints.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Third-party cookies are a per-WebView setting and need the instance, unlike
        // setAcceptCookie above, which applies to the whole CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false); // Auto-play media
        // Even with JavaScript on, pages loaded from file URLs may not read other files or
        // cross-origin content.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // This is a static switch, so it applies to every WebView in the app process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(false); // Disable WebView debugging




        // Render the WebView on a hardware layer
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Show progress bar while page loads
        webView.setWebViewClient(new ProgressWebViewClient());
        orientationImage = findViewById(R.id.imgOrientation);


        orientationImage.setVisibility(View.VISIBLE);

        // Toggle between landscape and portrait
        orientationImage.setOnClickListener(new OrientationClickListener(this, 0));

        // Update orientation button icon to reflect current state
        if (orientation.equalsIgnoreCase("landscape")) {
            // The icon shows which orientation is locked; the request here repeats the one made
            // earlier for the same choice.
            orientationImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_screen_lock_landscape_24));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            orientationImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_screen_lock_portrait_24));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // Loading starts only after the settings and client are in place, so the first
        // onPageStarted already shows the progress bar.
        webView.loadUrl(pageUrl);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy after onCreate stopped before the WebView was looked up;
        // destroy releases the page and its scripts.
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Custom WebViewClient to show/hide progress bar during page loading
     */
    public final class ProgressWebViewClient extends WebViewClient {
        /**
         * Each new page start shows the bar again, so it reappears whenever the game navigates to
         * another page, and onPageFinished hides it.
         */
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE); // Show loading indicator
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE); // Hide when page is ready
            super.onPageFinished(view, url);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }
}
