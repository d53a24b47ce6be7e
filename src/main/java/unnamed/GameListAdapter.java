/*
 * RecyclerView adapter that binds a list of Gamezop games to item_game rows. Each row shows the
 * name and the square image loaded by Glide. A tap on a row passes that row's game to the
 * OnGameClickListener given at construction. Screens use it by supplying themselves as the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.util.List;

/**
 * Grid of games: each item shows the game's thumbnail and name, and a tap hands the game to the
 * listener.
 */
public final class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {

    public interface OnGameClickListener {
        void onGameClick(Gamezop game);
    }

    /**
     * Kept as passed, not copied, so the caller's list is what is displayed; later changes need a
     * notify call before they show.
     */
    public final List<Gamezop> games;
    public final Context context;
    public final OnGameClickListener listener;

    public GameListAdapter(List<Gamezop> games, Context context, OnGameClickListener listener) {
        this.games = games;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so that the row's layout params resolve.
        return new GameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game, parent, false));
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        Gamezop game = games.get(position);
        holder.name.setText(game.getName());
        // Glide loads the square image URL asynchronously into the reused ImageView, replacing any
        // earlier request on that view.
        Glide.with(context).load(game.getSquare()).into(holder.image);
        // A new lambda is bound each time and captures this position's game, so a reused row
        // reports the game it currently shows.
        holder.itemView.setOnClickListener(view -> listener.onGameClick(game));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return games.size();
    }

    public static final class GameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public GameViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.itemGameImage);
            name = itemView.findViewById(R.id.itemGameName);
        }
    }
}
