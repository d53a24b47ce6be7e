/*
 * Lets callers reuse one variable: fill it, add it, then assign the return value, so each country
 * in the list is a distinct object.
 */
package unnamed;

import com.torvavel.ps2games.pspgames.model.CountryModel;

import java.util.List;

/**
 * Adds a filled country to the list and hands back a new, empty model for the next one.
 */
public final class CountryListHelper {

    public static CountryModel addCountry(List<CountryModel> list, CountryModel model) {
        list.add(model);
        return new CountryModel();
    }
}
