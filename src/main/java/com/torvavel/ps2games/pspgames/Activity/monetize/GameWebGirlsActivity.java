/*
 * Runs one web game full-screen inside a WebView. onCreate reads the "url" and "orientation"
 * extras, locks the screen to that orientation, sets up the WebView and loads the url.
 * PageProgressClient shows the progress bar while each page loads and hides it when the page
 * finishes. The orientation field is shared by onCreate and the toolbar button: each tap flips it
 * between "landscape" and "portrait" and relocks the screen. Back moves through the WebView
 * history first and asks before finishing, and onDestroy releases the WebView.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import android.annotation.SuppressLint;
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

public class GameWebGirlsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public WebView webView;
    public String url;
    /**
     * Holds the orientation currently requested. Only "landscape" (any letter case) selects
     * landscape; every other value is treated as portrait.
     */
    public String orientation;
    public ProgressBar progressBar;
    public ImageView orientationButton;

    @Override
    public final void onBackPressed() {
        // Back steps through history only while the WebView has focus. If focus is elsewhere or
        // there is no earlier page, the exit dialog opens instead.
        if (webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(GameWebGirlsActivity.this);
            builder.setTitle("Confirm Exit..!!");
            builder.setIcon(R.drawable.ic_baseline_exit_to_app_24);
            builder.setMessage("Do You Want To Exit This Game?");
            // Because the dialog is not cancelable, tapping outside it or pressing back does not
            // close it, so the user has to choose one of the two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", (dialog, which) -> finish());
            // The empty handler just lets the dialog close, and the game page keeps running
            // underneath.
            builder.setNegativeButton("Continue", (dialog, which) -> {
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_web);

        // Adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clears FLAG_TRANSLUCENT_STATUS before going
        // fullscreen, so the window hides the status bar without a translucent overlay.
        Window window = GameWebGirlsActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // getExtras returns null when the intent carries no extras, and a missing "orientation"
        // key reaches equalsIgnoreCase below as null. Callers must therefore always pass both
        // "url" and "orientation".
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("url");
        orientation = bundle.getString("orientation");
        if (orientation.equalsIgnoreCase("landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // These lookups depend on setContentView having inflated activity_m_web first.
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);


        webView.setSoundEffectsEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        // With a wide viewport and overview mode, the page's own viewport width is used and the
        // page is zoomed out to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // An alpha of 1 out of 255 gives an almost fully transparent black background, so the
        // layout behind the WebView shows through until the page paints.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));


        // DOM storage lets the page use localStorage and sessionStorage, which are off by default
        // in a WebView.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        WebView.setWebContentsDebuggingEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The client is set before loadUrl so that the first page load already shows the progress
        // bar. With a WebViewClient installed, links open inside this WebView and not in an
        // external browser.
        webView.setWebViewClient(new PageProgressClient());
        webView.loadUrl(url);

        orientationButton = findViewById(R.id.imgOrientation);
        orientationButton.setVisibility(View.VISIBLE);
        // Toggle example: if the game starts as "landscape", the first tap switches to portrait
        // and shows the portrait-lock icon, and the next tap returns to landscape. Updating the
        // field is what makes the following tap go the other way.
        orientationButton.setOnClickListener(v -> {
            if (orientation.equalsIgnoreCase("landscape")) {
                // getDrawable(int) is deprecated, which is why @SuppressWarnings("deprecation") is
                // on onCreate.
                orientationButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_screen_lock_portrait_24));
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientation = "portrait";
            } else {
                orientationButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_screen_lock_landscape_24));
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                orientation = "landscape";
            }
        });
        // Chooses the button's starting icon from the extra so it matches the lock applied earlier
        // in onCreate.
        if (orientation.equalsIgnoreCase("landscape")) {
            orientationButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_screen_lock_landscape_24));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            orientationButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_screen_lock_portrait_24));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate stopped before findViewById assigned the
        // field. After destroy the WebView must not be used again.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * This is an inner, non-static class so it can reach the activity's progressBar field.
     */
    public final class PageProgressClient extends WebViewClient {

        @Override
        public final void onPageFinished(WebView view, String url) {
            // Runs each time a page finishes, so the bar hides again after every navigation inside
            // the game.
            progressBar.setVisibility(View.GONE);


            super.onPageFinished(view, url);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap icon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, icon);
        }
    }

}
