/*
 * Robolectric test of the intro screen. It checks that the pager holds four slides with only the
 * current one visible. The dots must take their colors from the active and inactive arrays. The
 * privacy link must open privacy_url, and Start must open the country picker.
 */
package com.torvavel.ps2games.pspgames.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavel.ps2games.pspgames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PSPWelcomeActivityTest {

    @Test
    public void showsFourSlidesWithDotsFollowingThePageAndGoesOn() {
        PSPWelcomeActivity activity = Robolectric.buildActivity(PSPWelcomeActivity.class).setup().get();
        assertEquals(4, activity.viewPager.getChildCount());
        assertEquals(View.VISIBLE, activity.viewPager.getChildAt(0).getVisibility());
        // Every slide stays a child of the pager, but all except the current one are hidden.
        assertEquals(View.GONE, activity.viewPager.getChildAt(2).getVisibility());

        activity.viewPager.setCurrentItem(2);
        LinearLayout dots = activity.findViewById(R.id.layoutDots);
        assertEquals(4, dots.getChildCount());
        int[] active = activity.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = activity.getResources().getIntArray(R.array.array_dot_inactive);
        // Both color arrays are indexed by the current page, not by the dot: on page 2, dot 2
        // takes active[2] and dot 0 takes inactive[2].
        assertEquals(active[2], ((TextView) dots.getChildAt(2)).getCurrentTextColor());
        assertEquals(inactive[2], ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.viewPager.getChildAt(2).getVisibility());

        activity.findViewById(R.id.txtPrivacyPolicy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_url), privacy.getDataString());

        // Start must lead to the country picker, the next screen in the first-run flow.
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(PSPCountryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
