package unnamed;

import com.torvavel.ps2games.pspgames.model.CountryModel;

import java.util.Comparator;

/**
 * Orders the chosen countries by name.
 */
public final class SelectedCountryComparator implements Comparator<CountryModel> {

    @Override
    public int compare(CountryModel first, CountryModel second) {
        return first.getCountryName().compareToIgnoreCase(second.getCountryName());
    }
}
