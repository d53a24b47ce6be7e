/*
 * Drives the country picker end to end in Robolectric. It reads the visible row names of both
 * RecyclerViews and taps rows and close icons. It checks that the full list stays sorted
 * case-insensitively and that the chosen list gains and loses entries. Done must save the chosen
 * countries through SelectedCountriesStore and start PSPMainActivity, and a freshly built picker
 * must restore them.
 */
package com.torvavel.ps2games.pspgames.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.ps2games.pspgames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SelectedCountriesStore;

@RunWith(RobolectricTestRunner.class)
public class PSPCountryActivityTest {

    /**
     * Reads names from the attached child views rather than the adapter, so the asserted row
     * counts hold only when every row is laid out.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /**
     * An absent name gives indexOf -1, getChildAt then returns null, and the caller's click throws
     * NullPointerException.
     */
    private static View row(RecyclerView list, String name) {
        return list.getChildAt(names(list).indexOf(name));
    }

    /**
     * Compares against a copy sorted with compareToIgnoreCase; the lists are equal only when the
     * input was already in that order.
     */
    private static boolean sorted(List<String> names) {
        List<String> copy = new ArrayList<>(names);
        copy.sort(String::compareToIgnoreCase);
        return copy.equals(names);
    }

    @Test
    public void movesCountriesBetweenListsAndSavesTheChosenOnDone() {
        PSPCountryActivity activity = Robolectric.buildActivity(PSPCountryActivity.class).setup().get();
        assertEquals(57, activity.countryList.getChildCount());
        assertTrue(sorted(names(activity.countryList)));

        // Taps happen out of alphabetical order, so the expected Canada, Japan, Peru proves the
        // chosen list is re-sorted after each add.
        row(activity.countryList, "Japan").performClick();
        row(activity.countryList, "Canada").performClick();
        row(activity.countryList, "Peru").performClick();
        assertEquals(Arrays.asList("Canada", "Japan", "Peru"), names(activity.topCountryList));
        assertFalse(names(activity.countryList).contains("Japan"));

        // Tapping the close icon inside the chosen card returns Japan to the full list and removes
        // it from the chosen one.
        row(activity.topCountryList, "Japan").findViewById(R.id.iv_close).performClick();
        assertEquals(Arrays.asList("Canada", "Peru"), names(activity.topCountryList));
        // 57 at start, three moved out and Japan returned: 57 - 3 + 1 = 55.
        assertEquals(55, activity.countryList.getChildCount());
        assertTrue(sorted(names(activity.countryList)));

        activity.findViewById(R.id.imgDone).performClick();
        assertEquals(Arrays.asList("Canada", "Peru"), SelectedCountriesStore.loadSelected(activity));
        assertEquals(PSPMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A brand-new instance must read the saved pair back and leave both out of the full list,
        // which keeps 55 rows.
        PSPCountryActivity reopened = Robolectric.buildActivity(PSPCountryActivity.class).setup().get();
        assertEquals(Arrays.asList("Canada", "Peru"), names(reopened.topCountryList));
        assertEquals(55, reopened.countryList.getChildCount());
    }
}
