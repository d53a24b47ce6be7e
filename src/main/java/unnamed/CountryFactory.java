/*
 * Writes into the caller's model rather than returning a new one, so a model can be filled here
 * and then handed to CountryListHelper.addCountry.
 */
package unnamed;

import android.content.Context;

import com.torvavel.ps2games.pspgames.model.CountryModel;

/**
 * Fills a country model with its name and flag from resources.
 */
public final class CountryFactory {

    public static void createCountry(Context context, int nameRes, CountryModel model, int flagRes) {
        model.setImage(context.getResources().getDrawable(flagRes));
        model.setCountryName(context.getResources().getString(nameRes));
    }
}
