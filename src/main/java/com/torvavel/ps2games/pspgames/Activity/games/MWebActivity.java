/*
 * Plays a web game full screen in a WebView that loads the "url" extra. onCreate sets the window
 * flags and WebView settings, then installs ProgressWebViewClient, which shows the progress bar
 * while a page loads. Only after that does it load the URL. Back first walks the WebView's history
 * and otherwise asks for confirmation in a dialog; onDestroy releases the WebView.
 */
package com.torvavel.ps2games.pspgames.Activity.games;

import android.annotation.SuppressLint;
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

import unnamed.ExitConfirmListener;
import unnamed.ExitCancelListener;

public class MWebActivity extends AppCompatActivity {


    public String url;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        // Going back in history needs both a focused WebView and a previous page; otherwise, for
        // example on the first page, the exit dialog appears.
        if (webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm Exit..!!");
            builder.setIcon(R.drawable.ic_baseline_exit_to_app_24);
            builder.setMessage("Do You Want To Exit This Game?");
            // Because the dialog cannot be cancelled, it closes only through Yes, handled by
            // ExitConfirmListener with this activity, or Continue, handled by ExitCancelListener.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new ExitConfirmListener(this));
            builder.setNegativeButton("Continue",new ExitCancelListener());


            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast", "ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_web);


        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Adding FLAG_FULLSCREEN hides the status bar so the game fills the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // getExtras() must be non-null, so the launching intent has to carry extras containing a
        // "url" string.
        url = getIntent().getExtras().getString("url");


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
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // An alpha of 1 out of 255 makes the background black but almost fully transparent.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        WebView.setWebContentsDebuggingEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The client reads progressBar from the enclosing activity, so progressBar is assigned
        // above before loadUrl starts the first page.
        webView.setWebViewClient(new ProgressWebViewClient());

        webView.loadUrl(url);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources; the null check covers an onDestroy that runs
        // before onCreate assigned webView.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * This is an inner, non-static class so it can reach the activity's progressBar. The bar is
     * shown when any page starts and hidden when it finishes, including navigations the page
     * starts itself.
     */
    public final class ProgressWebViewClient extends WebViewClient {
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

}
