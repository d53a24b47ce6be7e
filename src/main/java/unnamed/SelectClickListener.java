/*
 * Captures an adapter, a row position and that row's CountryModel when the listener is made, and
 * on a tap passes the position and model to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPCountryActivity;
import com.torvavel.ps2games.pspgames.model.CountryModel;

/**
 * Tap on the close card of a chosen country: hands the row to the adapter's listener.
 */
public final class SelectClickListener implements View.OnClickListener {

    public final PSPCountryActivity.CountrySelectAdapter adapter;
    public final int position;
    public final CountryModel item;

    public SelectClickListener(PSPCountryActivity.CountrySelectAdapter adapter, int position, CountryModel item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // adapter.listener is read at tap time, so a listener assigned after binding still
        // receives the call; the position passed is the one captured at construction.
        adapter.listener.onCountrySelectClick(position, item);
    }
}
