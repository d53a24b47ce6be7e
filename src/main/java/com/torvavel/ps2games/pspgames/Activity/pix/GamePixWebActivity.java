/*
 * Plays a game page in a full-screen WebView, locking the screen orientation from the intent
 * before loading the URL. onCreate reads the url and orientation extras, configures the window,
 * the WebView settings and cookies, then attaches ProgressWebClient, which shows the progress bar
 * while a page loads and hides it when loading finishes. Back presses step back through the
 * WebView's history first and otherwise ask for confirmation in a dialog; onDestroy releases the
 * WebView.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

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
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torvavel.ps2games.pspgames.R;

import unnamed.ContinueClickListener;
import unnamed.ExitConfirmListener;

public class GamePixWebActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_web);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Full-screen hides the status bar; clearing translucent status while drawing system bar
        // backgrounds lets the window paint the bars itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle extras = getIntent().getExtras();
        // Both extras are required: orientation is compared without a null check, and url is
        // loaded as given.
        String url = extras.getString("url");
        String orientation = extras.getString("orientation");

        // Only landscape, in any casing, gives landscape; every other value locks portrait.
        if (orientation.equalsIgnoreCase("landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);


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
        // Alpha 1 out of 255 gives an almost fully transparent black, so the layout behind shows
        // through until the page paints.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Third-party cookies are allowed per WebView, which is why this call takes webView while
        // setAcceptCookie is global.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Lets page audio and video start without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // This setting is static and applies to every WebView in the app's process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new ProgressWebClient());
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources once the activity is destroyed.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {

        // History is walked back only while the WebView holds focus; otherwise, or on the first
        // page, the exit dialog appears.
        if (webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm Exit..!!");
            builder.setIcon(R.drawable.ic_baseline_exit_to_app_24);
            builder.setMessage("Do You Want To Exit This Game?");
            // Not cancelable, so the dialog closes only through its two buttons; this method never
            // finishes the activity itself, and leaving depends on the listener behind Yes.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new ExitConfirmListener(this, 1));
            builder.setNegativeButton("Continue", new ContinueClickListener(1));
            builder.create().show();
        }
    }

    /**
     * An inner class, so its callbacks can reach the activity's progressBar; each page load shows
     * the bar on start and hides it on finish.
     */
    public final class ProgressWebClient extends WebViewClient {

        @Override
        public final void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);

        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);

        }

    }
}
