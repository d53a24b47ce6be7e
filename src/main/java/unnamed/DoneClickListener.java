package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPCountryActivity;
import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.FavouriteGamesPixActivity;
import com.torvavel.ps2games.pspgames.model.CountryModel;

import java.util.ArrayList;

/**
 * Done and play taps of several screens; each screen (target) and call site (kind) has its own
 * block.
 */
public final class DoneClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DoneClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof PSPCountryActivity) {
            PSPCountryActivity activity = (PSPCountryActivity) target;
            ArrayList<String> names = new ArrayList<>();
            for (CountryModel country : activity.selectedCountries) {
                names.add(country.getCountryName());
            }
            SelectedCountriesStore.saveSelected(activity, names);
            activity.startActivity(new Intent(activity, PSPMainActivity.class));
            return;
        }
        if (target instanceof FavouriteGamesPixActivity) {
            ((FavouriteGamesPixActivity) target).onBackPressed();
            return;
        }
    }
}
