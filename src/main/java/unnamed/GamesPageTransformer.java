/*
 * ViewPager2 page transformer that scales and fades pages according to their offset from the
 * centre.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks and fades the games pages as they move away from the centre.
 */
public final class GamesPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // The distance is capped at 1. For example, position 0.5 gives a scale of 0.925 and an
        // alpha of 0.75, while ±1 or beyond gives 0.85 and 0.5.
        float distance = Math.min(1f, Math.abs(position));
        page.setScaleX(1f - distance * 0.15f);
        page.setScaleY(1f - distance * 0.15f);
        page.setAlpha(1f - distance * 0.5f);
    }
}
