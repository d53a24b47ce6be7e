/*
 * Stores the grid activity and the tapped game, then acts only on the dismiss callback. The launch
 * starts GamePlayTrendyActivity with the game under the "games" extra. It therefore waits for the
 * ad to close rather than opening alongside it.
 */
package unnamed;

import android.content.Intent;

import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayTrendyActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamesTrendyActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Opens the details of a game from the latest-games grid once the interstitial is over.
 */
public final class TrendyGameOpener implements AdManager.DismissListener {
    public final GamesTrendyActivity activity;
    public final Gamezop game;

    public TrendyGameOpener(GamesTrendyActivity activity, Gamezop game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public final void onDismissed() {
        // The grid activity is used as the context, so the details screen is pushed onto its task
        // above the grid.
        activity.startActivity(new Intent(activity, GamePlayTrendyActivity.class).putExtra("games", game));
    }
}
