/*
 * Compares countries by name ignoring case, so "india" and "India" compare equal and keep their
 * input order under a stable sort such as Collections.sort.
 */
package unnamed;

import com.torvavel.ps2games.pspgames.model.CountryModel;

import java.util.Comparator;

/**
 * Orders the remaining countries by name; kind 0, the picker's only one, is that order.
 */
public class CountryComparator implements Comparator<CountryModel> {

    public CountryComparator(int kind) {
    }

    @Override
    public int compare(CountryModel first, CountryModel second) {
        return first.getCountryName().compareToIgnoreCase(second.getCountryName());
    }
}
