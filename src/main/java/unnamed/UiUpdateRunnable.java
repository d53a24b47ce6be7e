/*
 * Owns the wiring between the picker activity's two lists and their grids. run() builds brand-new
 * adapters over the current lists, registers itself as their tap listener, and binds a one-column
 * full list and a three-column chosen list. Each tap handler moves one item between the lists,
 * re-sorts the receiving list and calls run() again. Positions therefore always match the indexes
 * of freshly bound lists.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvavel.ps2games.pspgames.Activity.PSPCountryActivity;
import com.torvavel.ps2games.pspgames.model.CountryListener;
import com.torvavel.ps2games.pspgames.model.CountryModel;
import com.torvavel.ps2games.pspgames.model.CountrySelectListener;

import java.util.Collections;

/**
 * Shows the picker's two lists, and moves a tapped country between them: a tapped country goes
 * to the chosen list, a tapped close card sends it back; each list is sorted again and both are
 * shown anew.
 */
public final class UiUpdateRunnable implements Runnable, CountryListener, CountrySelectListener {

    public final PSPCountryActivity activity;

    public UiUpdateRunnable(PSPCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // New adapters are made on every call instead of notifying the old ones, so the listener
        // must be set again each time or taps stop reaching this class.
        activity.radioAdapter = activity.new CountryAdapter(activity.countries);
        activity.radioAdapter.listener = this;
        activity.selectAdapter = activity.new CountrySelectAdapter(activity.selectedCountries);
        activity.selectAdapter.listener = this;
        activity.countryList.setLayoutManager(new GridLayoutManager(activity, 1));
        activity.countryList.setAdapter(activity.radioAdapter);
        activity.topCountryList.setLayoutManager(new GridLayoutManager(activity, 3));
        activity.topCountryList.setAdapter(activity.selectAdapter);
    }

    @Override
    public void onCountryClick(int position, CountryModel item) {
        // position indexes the list directly, which holds because the adapter was rebuilt over
        // this exact list after the previous move.
        activity.countries.remove(position);
        activity.selectedCountries.add(item);
        // Only the gaining list is re-sorted; removal keeps the other in order. Picking Japan,
        // Canada, then Peru leaves Canada, Japan, Peru.
        Collections.sort(activity.selectedCountries, new SelectedCountryComparator());
        run();
    }

    @Override
    public void onCountrySelectClick(int position, CountryModel item) {
        activity.selectedCountries.remove(position);
        activity.countries.add(item);
        Collections.sort(activity.countries, new CountryComparator(0));
        run();
    }
}
