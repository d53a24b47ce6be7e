/*
 * Retrofit callback for a top-games category. Each game is written to the games table under the
 * activity's categoryId and added to the activity's list. The category name is then recorded in
 * preferences with today's date. Finally the grid is shown, with the activity as the tap listener.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.model.Gamezop;
import com.torvavel.ps2games.pspgames.network.response.GamesResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the games of a top-games category: stores them for the category with the day they
 * came, then shows them. A failed call, or an answer with no body, shows the network toast; an
 * empty list shows an empty grid.
 */
public final class GamesResponseCallback implements Callback<GamesResponse> {
    public final TopGamesActivity activity;

    public GamesResponseCallback(TopGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<GamesResponse> call, Response<GamesResponse> response) {
        try {
            // A null body throws here and is handled by onFailure; if an item fails partway, the
            // earlier games stay stored and listed.
            for (GamesResponse.Game item : response.body().data) {
                Gamezop game = item.toGame();
                // Games are saved before anything is shown, so the table fills even if building
                // the grid fails afterwards.
                activity.databaseManager.insertGamesDataTable(activity.categoryId, game.getName(), game.getUrl(),
                        game.getOrientation(), game.getSquare());
                // Appended to the activity's existing list, so a list that is not empty keeps its
                // old entries.
                activity.games.add(game);
            }
            // Stored under categoryName as a dd/MM/yyyy string in the device's default locale and
            // time zone.
            activity.preferences.edit().putString(activity.categoryName,
                    new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime())).apply();
            activity.progressLayout.setVisibility(View.GONE);
            // The activity is both the context and the click listener of the grid.
            activity.recyclerView.setAdapter(new GameListAdapter(activity.games, activity, activity));
        } catch (Exception e) {
            // Every error path ends in onFailure, so the progress view is hidden and the toast
            // shows.
            onFailure(call, e);
        }
    }

    @Override
    public final void onFailure(Call<GamesResponse> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        ToastUtil.makeToast(activity, activity.getString(R.string.no_internet_connection)).show();
    }
}
