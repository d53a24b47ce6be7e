package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.TopGamesCategoryActivity;
import com.torvavel.ps2games.pspgames.Activity.allgames.model.CategoryModel;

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
    }
}
