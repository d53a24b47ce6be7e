/*
 * Retrofit callback for the new-games categories. On success it writes each category and its icon
 * URL into the cooking-category table, then asks the activity to show them. Any failure hides the
 * progress view and shows the no-connection toast.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GameMainActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.network.response.GamesCategoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the new-games categories: stores them in the cooking-category table, then shows them.
 * A failed call, or an answer without categories, shows the network toast.
 */
public final class LoadCategoriesListener implements Callback<GamesCategoryResponse> {
    public final GameMainActivity activity;

    public LoadCategoriesListener(GameMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<GamesCategoryResponse> call, Response<GamesCategoryResponse> response) {
        try {
            // An unsuccessful HTTP reply has a null body, so the NullPointerException lands in the
            // catch and is handled as a failure.
            for (GamesCategoryResponse.Category item : response.body().data) {
                // For example, an Icon of "a.png" becomes baseUrl + "/images/catIcon/a.png".
                activity.databaseManager.insertGamesCookingCategoryTable(item.CatId, item.CategoryName,
                        MyApplication.baseUrl + "/images/catIcon/" + item.Icon);
            }
            // This runs only after every insert; rows written before an exception stay in the
            // table.
            activity.loadCategories();
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    @Override
    public final void onFailure(Call<GamesCategoryResponse> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        ToastUtil.makeToast(activity, activity.getString(R.string.no_internet_connection)).show();
    }
}
