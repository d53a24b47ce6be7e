package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesCategoryActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.model.CategoryModel;
import com.torvavel.ps2games.pspgames.Activity.monetize.GameMainActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesBoysActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesDetailsActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamesGirlsActivity;

/**
 * Category taps of the category grids; target is the grid's adapter, kind the tapped position.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CategoryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A top-games category opens its games. The item views hang on the application context,
        // so the screen starts in a new task.
        if (target instanceof TopGamesCategoryActivity.CategoryAdapter) {
            CategoryModel category = ((TopGamesCategoryActivity.CategoryAdapter) target).categories.get(kind);
            view.getContext().startActivity(new Intent(view.getContext(), TopGamesActivity.class)
                    .putExtra("id", category.Cat_Id)
                    .putExtra("name", category.CategoryName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        // A new-games category opens its games: the boys and the girls category their own lists,
        // any other category its best games. The item views hang on the application context, so
        // the screen starts in a new task.
        if (target instanceof GameMainActivity.CategoryAdapter) {
            CategoryModel category = ((GameMainActivity.CategoryAdapter) target).categories.get(kind);
            String name = category.CategoryName.toLowerCase();
            Class<?> screen = name.matches(".*\\bboys\\b.*") ? GamesBoysActivity.class
                    : name.matches(".*\\bgirls\\b.*") ? GamesGirlsActivity.class : GamesDetailsActivity.class;
            view.getContext().startActivity(new Intent(view.getContext(), screen)
                    .putExtra("category", category.Cat_Id)
                    .putExtra("title", category.CategoryName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
    }
}
