/*
 * The Board block runs only when target is the Game Pix hub; with any other target the tap does
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.R;

/**
 * Board tile taps of the Game Pix hub; each screen (target) has its own block.
 */
public final class BoardClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BoardClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The Board tile on the Game Pix hub lists that category's games.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            // DetailsGamesPixActivity learns the category only through the localized string under
            // "title". The Classics and Puzzle & Logic tiles pass their categories under the same
            // key.
            activity.startActivity(new Intent(activity, DetailsGamesPixActivity.class).putExtra("title", activity.getString(R.string.pix_board)));
            return;
        }
    }
}
