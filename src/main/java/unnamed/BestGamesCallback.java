/*
 * Gives GameListCallback the category screen's game list, progress layout and recycler view, and
 * supplies store. store writes each received game into the best-games table, keyed by the screen's
 * current category, along with the game's name, URL, orientation and square.
 */
package unnamed;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamesDetailsActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Receives the best games of a new-games category: stores them for the category, then shows them.
 */
public final class BestGamesCallback extends GameListCallback {
    public final GamesDetailsActivity screen;

    public BestGamesCallback(GamesDetailsActivity activity) {
        super(activity, activity.games, activity.progressLayout, activity.gamesRecyclerView);
        this.screen = activity;
    }

    @Override
    public final void store(Gamezop game) {
        screen.databaseManager.insertBestGamesTable(screen.category, game.getName(), game.getUrl(),
                game.getOrientation(), game.getSquare());
    }
}
