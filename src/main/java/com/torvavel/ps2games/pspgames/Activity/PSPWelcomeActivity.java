/*
 * Shows four intro slides in a ViewPager with a row of bullet dots, which is rebuilt on each page
 * change to highlight the current slide. slideLayouts feeds both the adapter and the dots, so its
 * length sets both the page count and the dot count. The activity also underlines the privacy
 * text, wires it and the start button to their listeners, and loads the native ad under the
 * nativeAdOnResume rule.
 */
package com.torvavel.ps2games.pspgames.Activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

import unnamed.AdManager;
import unnamed.BackPressListener;
import unnamed.PrivacyPolicyClickListener;
import unnamed.WelcomePagerAdapter;

public class PSPWelcomeActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    /**
     * Replaced with a new array on every updateDots call.
     */
    public TextView[] dotViews;
    public int[] slideLayouts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);

        slideLayouts = new int[]{
                R.layout.welcome_slide_1,
                R.layout.welcome_slide_2,
                R.layout.welcome_slide_3,
                R.layout.welcome_slide_4
        };

        // slideLayouts must already be set, because updateDots sizes the dots from it; this draws
        // dot 0 before any page change happens.
        updateDots(0);

        WelcomeSlideAdapter slideAdapter = new WelcomeSlideAdapter();
        viewPager.setAdapter(slideAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        TextView txtPrivacy = findViewById(R.id.txtPrivacyPolicy);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint flags that were already set.
        txtPrivacy.setPaintFlags(txtPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtPrivacy.setOnClickListener(new PrivacyPolicyClickListener(0));

        Button btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new BackPressListener(this, 0));

        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            // LOAD NATIVE BANNER  SERVER SIDE
            MyApplication.isExitDialogAd = false;
            FrameLayout frameLayout = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(PSPWelcomeActivity.this, frameLayout, "No");
            // LOAD NATIVE BANNER  SERVER SIDE
        }
    }

    /**
     * Created as a field initializer, so it exists before onCreate registers it.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Redraws the whole dot row for the newly selected slide.
            updateDots(position);

            if (position == slideLayouts.length - 1) {
            }
        }
    };

    @Override
    public final void onResume() {
        super.onResume();

        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            // LOAD NATIVE BANNER  SERVER SIDE
            MyApplication.isExitDialogAd = false;
            FrameLayout frameLayout = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(PSPWelcomeActivity.this, frameLayout, "No");
            // LOAD NATIVE BANNER  SERVER SIDE
        }
    }

    public final void updateDots(int page) {
        // Every call rebuilds the dots from scratch: a new array, an emptied layout and one
        // TextView per slide.
        dotViews = new TextView[slideLayouts.length];

        // Both color arrays are indexed by page, so each must hold at least slideLayouts.length
        // entries; every slide gets its own active and inactive color.
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();

        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i] = new TextView(PSPWelcomeActivity.this);
            // The HTML entity renders a single bullet character.
            dotViews[i].setText(Html.fromHtml("&#8226;"));
            dotViews[i].setTextSize(35);
            // Example: on page 2, all four dots take colorsInactive[2], and then dot 2 is
            // recolored with colorsActive[2].
            dotViews[i].setTextColor(colorsInactive[page]);
            dotsLayout.addView(dotViews[i]);
        }

        // The guard skips the highlight when slideLayouts is empty and there is no dot to index.
        if (dotViews.length > 0)
            dotViews[page].setTextColor(colorsActive[page]);
    }

    /**
     * Inner adapter with one page per entry in slideLayouts.
     */
    public final class WelcomeSlideAdapter extends WelcomePagerAdapter {

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated without attaching to the container, added by hand, and returned
            // as the page key.
            View slide = getLayoutInflater().inflate(slideLayouts[position], container, false);
            container.addView(slide);
            return slide;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough, because instantiateItem returns the slide view itself
            // as the key.
            return view == object;
        }
    }
}
