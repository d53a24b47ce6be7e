package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamesGirlsActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.model.Gamezop;
import com.torvavel.ps2games.pspgames.network.response.GamesResponse;

/**
 * Receives the new-games list of girls games: stores them in its table, then shows
 * them. A failed call, or an answer without games, shows the network toast.
 */
public final class GirlsGamesCallback implements xf<GamesResponse> {
    public final GamesGirlsActivity activity;

    public GirlsGamesCallback(GamesGirlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(tf<GamesResponse> call, z21<GamesResponse> response) {
        try {
            for (GamesResponse.Game item : response.b.data) {
                Gamezop game = new Gamezop();
                game.setName(item.Title);
                game.setUrl(item.Url);
                game.setOrientation(item.Orientation);
                game.setSquare(item.Thumbnail);
                game.setDescription("");
                activity.databaseManager.insertGirlsGamesTable(game.getName(), game.getUrl(),
                        game.getOrientation(), game.getSquare());
                activity.games.add(game);
            }
            activity.progressLayout.setVisibility(View.GONE);
            activity.gamesRecyclerView.setAdapter(new GameListAdapter(activity.games, activity, activity));
        } catch (Exception e) {
            f(call, e);
        }
    }

    @Override
    public final void f(tf<GamesResponse> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        ToastUtil.showMessage(activity, activity.getString(R.string.no_internet_connection)).show();
    }
}
