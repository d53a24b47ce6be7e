/*
 * Navigation drawer listener for the games home. Every selection closes the drawer, then the
 * item's group or id picks which activity to start on top of the home screen.
 */
package unnamed;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.torvavel.ps2games.pspgames.Activity.PSPGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesCategoryActivity;
import com.torvavel.ps2games.pspgames.Activity.games.ActionGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.games.FavouriteGamesMainActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GameMainActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamesTrendyActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamesWantedActivity;
import com.torvavel.ps2games.pspgames.R;

/**
 * The games home drawer (menu/drawer_menu): closes the drawer and opens the chosen screen.
 */
public final class NavigationSelectionListener implements NavigationView.OnNavigationItemSelectedListener {

    public final int kind;
    public final PSPGamesActivity activity;

    public NavigationSelectionListener(int kind, PSPGamesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed before the checks, so even an item that no branch handles still
        // shuts it.
        activity.drawerLayout.closeDrawer(Gravity.START);
        // The group is checked before the ids, so any item in the categories group opens the grid
        // whatever its own id.
        if (item.getGroupId() == R.id.navCategories) {
            // A category item's title is the category: the grid lists that category's games.
            activity.startActivity(new Intent(activity, ActionGamesActivity.class).putExtra("title", item.getTitle().toString()));
            // Returning true tells NavigationView the selection was handled, so the item is shown
            // as selected.
            return true;
        }
        // Each branch returns right after starting its screen, so one tap starts at most one
        // activity.
        if (item.getItemId() == R.id.navTopGames) {
            activity.startActivity(new Intent(activity, TopGamesCategoryActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.navAllGames) {
            activity.startActivity(new Intent(activity, GamesWantedActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.navLatestGames) {
            activity.startActivity(new Intent(activity, GamesTrendyActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.navFavouriteGames) {
            activity.startActivity(new Intent(activity, FavouriteGamesMainActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.navNewGames) {
            activity.startActivity(new Intent(activity, MainGamesPixActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.navNewGamesCategories) {
            activity.startActivity(new Intent(activity, GameMainActivity.class));
            return true;
        }
        // False for an unknown id, so NavigationView does not mark the item as selected.
        return false;
    }
}
