/*
 * Gives GameListCallback the boys screen's game list, progress layout and recycler view. Its store
 * writes each game's name, URL, orientation and square into the boys table, with no category key.
 */
package unnamed;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamesBoysActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Receives the boys games: stores them in the boys table, then shows them.
 */
public final class BoysGamesCallback extends GameListCallback {
    public final GamesBoysActivity screen;

    public BoysGamesCallback(GamesBoysActivity activity) {
        super(activity, activity.games, activity.progressLayout, activity.gamesRecyclerView);
        this.screen = activity;
    }

    @Override
    public final void store(Gamezop game) {
        screen.databaseManager.insertBoysGamesTable(game.getName(), game.getUrl(), game.getOrientation(), game.getSquare());
    }
}
