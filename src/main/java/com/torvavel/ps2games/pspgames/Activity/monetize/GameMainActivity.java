/*
 * Shows a grid of game categories, each drawn as a coloured card with a name and an image. The
 * categories come from a local category table when it already has rows, and otherwise from a
 * network request to the API client. loadCategories rebuilds the shared categories list from that
 * table and attaches a new CategoryAdapter. The inner CategoryAdapter binds each category, cycles
 * six backgrounds by position and gives every card a CategoryClickListener built from the adapter
 * and that card's position. Native ads follow the same "No" at creation, "Yes" on resume rule as
 * the favourites screens.
 */
package com.torvavel.ps2games.pspgames.Activity.monetize;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.airbnb.lottie.LottieAnimationView;
import com.torvavel.ps2games.pspgames.Activity.allgames.model.CategoryModel;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.BackOrGamePageClickListener;
import unnamed.CategoryClickListener;
import unnamed.LoadCategoriesListener;
import unnamed.StarClickListener;
import unnamed.ToastUtil;

public class GameMainActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public LottieAnimationView starView;
    public TextView titleView;
    public RelativeLayout progressLayout;
    public CategoryAdapter adapter;
    /**
     * Filled only by loadCategories. The adapter keeps a reference to this same list object, so
     * clearing or refilling it affects what the adapter shows.
     */
    public ArrayList<CategoryModel> categories;
    public DatabaseManager databaseManager;
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);
        databaseManager = new DatabaseManager(this);

        categories = new ArrayList<>();
        titleView = findViewById(R.id.txtTitle);
        progressLayout = findViewById(R.id.rlProgressBar);
        findViewById(R.id.backImage).setOnClickListener(new BackOrGamePageClickListener(this,1));

        recyclerView = findViewById(R.id.recyclerview_action);
        recyclerView.setLayoutManager(new GridLayoutManager(1));

        starView = findViewById(R.id.imgStar);
        starView.setAnimation("if_heart_button.json");
        starView.setOnClickListener(new StarClickListener(this,1));
        titleView.setText("New Games");

        // This cursor is used only to test whether any category rows exist, and it is closed right
        // after the branch.
        Cursor storedRows = databaseManager.fetchGamesCookingCategoryTable();
        if (storedRows.getCount() != 0)
        {
            // Stored rows let the screen build from the database without any network call.
            loadCategories();
        }
        else
        {
            // With no stored rows the data must come from the network, so offline the user gets
            // only a toast and the grid stays empty.
            if (MyApplication.getInstance().isNetworkAvailable(this)) {
                progressLayout.setVisibility(View.VISIBLE);
                // The progress layout is shown before the asynchronous request. The request passes
                // the app's package name, and its callback, LoadCategoriesListener, receives this
                // activity.
                ApiClient.getInstance().getApiService().getCategories(getPackageName()).enqueue(new LoadCategoriesListener(this));
            } else {
                ToastUtil.makeText(this, getString(R.string.no_internet_connection)).show();
            }
        }
        storedRows.close();

        // Under "No" the native ad is requested once here, and onResume handles "Yes".
        // nativeAdLoaded is cleared before the request.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No"))
        {
            MyApplication.nativeAdLoaded =false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainerView, "No");
        }
    }

    /**
     * Range is suppressed because getColumnIndex may return -1, so Id, CategoryName and Cat_img
     * must exist in the table.
     */
    @SuppressLint("Range")
    public final void loadCategories()
    {
        // The grid is shown and the progress layout hidden first, which also undoes the loading
        // state set in onCreate.
        recyclerView.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);

        // The list is cleared so repeated calls replace the categories instead of appending
        // duplicates.
        categories.clear();
        Cursor cursor = databaseManager.fetchGamesCookingCategoryTable();
        if (cursor.moveToFirst()){
            do {
                // Each row becomes a CategoryModel built from Id, CategoryName and Cat_img, with
                // its selected flag starting at false.
                categories.add(new CategoryModel(cursor.getInt(cursor.getColumnIndex("Id")),cursor.getString(cursor.getColumnIndex("CategoryName")),cursor.getString(cursor.getColumnIndex("Cat_img")),false));
            } while (cursor.moveToNext());
        }
        cursor.close();
        adapter = new CategoryAdapter(categories);
        // This replaces the layout manager set in onCreate with one created through the
        // no-argument constructor.
        recyclerView.setLayoutManager(new GridLayoutManager());
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // This needs at least one category, because get(0) on an empty list throws
        // IndexOutOfBoundsException. The first category is marked selected after the adapter is
        // attached.
        categories.get(0).setSelected(true);
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    /**
     * A non-static inner class, so it uses the enclosing activity for the inflater context, Glide
     * and resources.
     */
    public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public final ArrayList<CategoryModel> categories;

        public CategoryAdapter(ArrayList<CategoryModel> categories) {
            this.categories = categories;
        }

        @Override
        public final CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_category, parent, false));
        }

        @Override
        public final void onBindViewHolder(GameMainActivity.CategoryAdapter.CategoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The row's name and thumbnail come from the same list entry, so each card's text and
            // image always match.
            CategoryModel category = this.categories.get(position);
            holder.titleView.setText(category.CategoryName);
            Glide.with(GameMainActivity.this).load(categories.get(position).Thumbnail).into(holder.iconView);

            // Backgrounds repeat every six cards. For example, position 7 gives 7 % 6 = 1, the
            // purple drawable, and position 12 gives 0, orange. Positions are never negative, so
            // one of the six cases always applies.
            switch (position % 6) {
                case 0:
                    holder.rootLayout.setBackground(getResources().getDrawable(R.drawable.orange_bg1));
                    break;
                case 1:
                    holder.rootLayout.setBackground(getResources().getDrawable(R.drawable.purple_bg2));
                    break;
                case 2:
                    holder.rootLayout.setBackground(getResources().getDrawable(R.drawable.blue_bg3));
                    break;
                case 3:
                    holder.rootLayout.setBackground(getResources().getDrawable(R.drawable.pink_bg4));
                    break;
                case 4:
                    holder.rootLayout.setBackground(getResources().getDrawable(R.drawable.green_bg5));
                    break;
                case 5:
                    holder.rootLayout.setBackground(getResources().getDrawable(R.drawable.red_bg6));
                    break;
            }

            // A new listener is made on every bind with the adapter and the current position, so a
            // recycled view always reports the position it now shows.
            holder.itemView.setOnClickListener(new CategoryClickListener(this,position));
        }

        @Override
        public final int getItemCount() {
            return this.categories.size();
        }

        /**
         * Looks up the card's root layout, icon and title once per inflated view, so binding only
         * sets values.
         */
        public final class CategoryViewHolder extends RecyclerView.ViewHolder {
            public final RelativeLayout rootLayout;
            public final ImageView iconView;
            public final TextView titleView;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                rootLayout = itemView.findViewById(R.id.rlMainView);
                iconView = itemView.findViewById(R.id.imgIcon);
                titleView = itemView.findViewById(R.id.txtTitle);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Under "Yes" a fresh native ad is requested on every resume, mirroring the once-only "No"
        // request in onCreate.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes"))
        {
            MyApplication.nativeAdLoaded =false;
            FrameLayout adContainerView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adContainerView, "No");
        }
    }
}
