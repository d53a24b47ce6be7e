/*
 * Fragment for one games home page that builds a three-column grid from the main games table. The
 * page position selects a category name from the game_categories array. That category's rows are
 * read from the cursor into Gamezop objects. The list is bound with GameListAdapter, and the
 * hosting PSPGamesActivity serves as both context and tap listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.util.ArrayList;

/**
 * One games home page: a grid of the main games table's games of the category at its tab's
 * position (array game_categories), tapped games going to the activity.
 */
public final class GamesPageFragment extends Fragment {

    /**
     * Tab index; it also indexes game_categories, so it must be less than that array's length.
     */
    public final int position;

    public GamesPageFragment(int position) {
        this.position = position;
    }

    /**
     * The Range lint is suppressed because getColumnIndex returns -1 for a missing column; every
     * column named below must exist in the main games table.
     */
    @SuppressLint("Range")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting context must be a PSPGamesActivity, or this cast throws.
        PSPGamesActivity activity = (PSPGamesActivity) requireContext();
        // For example, position 2 reads the third entry of game_categories and queries that
        // category.
        String category = activity.getResources().getStringArray(R.array.game_categories)[position];
        ArrayList<Gamezop> games = new ArrayList<>();
        Cursor cursor = activity.databaseManager.fetchMainGamesTable(category);
        // The cursor starts before the first row, so an empty result gives an empty grid.
        while (cursor.moveToNext()) {
            Gamezop game = new Gamezop();
            game.setName(cursor.getString(cursor.getColumnIndex("title")));
            game.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            game.setCategories(cursor.getString(cursor.getColumnIndex("category")));
            game.setSquare(cursor.getString(cursor.getColumnIndex("thumbnailUrl")));
            // Orientation is not read from this table, so it stays at Gamezop's default.
            game.setWall(cursor.getString(cursor.getColumnIndex("banner")));
            game.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            game.setGamePreviews(cursor.getString(cursor.getColumnIndex("gamePreviews")));
            game.setColorMuted(cursor.getString(cursor.getColumnIndex("colorMuted")));
            game.setColorVibrant(cursor.getString(cursor.getColumnIndex("colorVibrant")));
            games.add(game);
        }
        cursor.close();
        // Built in code rather than inflated from a layout, which is why the inflater and
        // container are not used.
        RecyclerView recyclerView = new RecyclerView(activity, null);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The activity is passed as both the Context and the OnGameClickListener, so taps reach
        // PSPGamesActivity.
        recyclerView.setAdapter(new GameListAdapter(games, activity, activity));
        return recyclerView;
    }
}
