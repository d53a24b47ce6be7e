/*
 * Game-list callback for the girls screen: the constructor hands the activity's game list,
 * progress view and recycler to GameListCallback. The store method writes each received game as
 * one row of the girls table, keeping its name, url, orientation and square.
 */
package unnamed;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamesGirlsActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Receives the girls games: stores them in the girls table, then shows them.
 */
public final class GirlsGamesCallback extends GameListCallback {
    public final GamesGirlsActivity screen;

    public GirlsGamesCallback(GamesGirlsActivity activity) {
        super(activity, activity.games, activity.progressLayout, activity.gamesRecyclerView);
        this.screen = activity;
    }

    @Override
    public final void store(Gamezop game) {
        screen.databaseManager.insertGirlsGamesTable(game.getName(), game.getUrl(), game.getOrientation(), game.getSquare());
    }
}
