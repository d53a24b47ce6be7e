/*
 * Base Retrofit callback for a list of games. onResponse converts each item to a Gamezop, hands it
 * to the subclass's store hook, and appends it to the shared list. It then hides the progress view
 * and sets a GameListAdapter whose click listener is the activity. Any exception along the way is
 * routed to onFailure, which hides the progress and shows the no-connection toast.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.model.Gamezop;
import com.torvavel.ps2games.pspgames.network.response.GamesResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives a new-games list: stores each game in the screen's table (store), then shows them. A
 * failed call, or an answer with no body, shows the network toast; an empty list shows an empty
 * grid.
 */
public abstract class GameListCallback implements Callback<GamesResponse> {
    public final AppCompatActivity activity;
    /**
     * Shared with the caller and appended to, never cleared, so a reused list keeps its earlier
     * entries.
     */
    public final ArrayList<Gamezop> games;
    public final View progressLayout;
    public final RecyclerView gamesRecyclerView;

    public GameListCallback(AppCompatActivity activity, ArrayList<Gamezop> games, View progressLayout, RecyclerView gamesRecyclerView) {
        this.activity = activity;
        this.games = games;
        this.progressLayout = progressLayout;
        this.gamesRecyclerView = gamesRecyclerView;
    }

    /**
     * Called once for each game, before the game is added to the list; subclasses write it to
     * their own table here.
     */
    public abstract void store(Gamezop game);

    @Override
    public final void onResponse(Call<GamesResponse> call, Response<GamesResponse> response) {
        try {
            // A null body (for example an error status) throws here and the catch sends it to
            // onFailure. If a later item fails, the games before it are already stored and added.
            for (GamesResponse.Game item : response.body().data) {
                Gamezop game = item.toGame();
                store(game);
                games.add(game);
            }
            progressLayout.setVisibility(View.GONE);
            // The activity must implement OnGameClickListener; if it does not, the cast throws and
            // the toast shows even though data arrived.
            gamesRecyclerView.setAdapter(new GameListAdapter(games, activity, (GameListAdapter.OnGameClickListener) activity));
        } catch (Exception e) {
            // Parsing, storing and adapter errors all end here, so the progress view is hidden on
            // every path.
            onFailure(call, e);
        }
    }

    @Override
    public final void onFailure(Call<GamesResponse> call, Throwable t) {
        progressLayout.setVisibility(View.GONE);
        ToastUtil.makeToast(activity, activity.getString(R.string.no_internet_connection)).show();
    }
}
