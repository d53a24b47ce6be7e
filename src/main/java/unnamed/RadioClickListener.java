/*
 * Captures an adapter, a row position and that row's CountryModel when the listener is made, and
 * on a tap passes the position and model to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPCountryActivity;
import com.torvavel.ps2games.pspgames.model.CountryModel;

/**
 * Tap on a row of the remaining countries: hands the row to the adapter's listener.
 */
public final class RadioClickListener implements View.OnClickListener {

    public final PSPCountryActivity.CountryAdapter adapter;
    public final int position;
    public final CountryModel item;

    public RadioClickListener(PSPCountryActivity.CountryAdapter adapter, int position, CountryModel item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // adapter.listener is read at tap time, not at construction, so a listener set on the
        // adapter after binding still gets the call; position is the value captured when this
        // object was made.
        adapter.listener.onCountryClick(position, item);
    }
}
