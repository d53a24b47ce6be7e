/*
 * Lists game categories in a grid, backed by a local database table that is refreshed from the
 * backend when it is empty, has no saved refresh date, or is older than MyApplication.refreshDays
 * days. onCreate chooses between showing the cache and calling getAllCategories, which replaces
 * the table from the backend answer, records today's date in the "MyPref" preferences and then
 * calls showCategories. showCategories always re-reads the table rather than using the response
 * directly. getAllCategories relies on progressLayout, preferences and today, so it may only run
 * after onCreate has set them.
 */
package com.torvavel.ps2games.pspgames.Activity.allgames;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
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
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.Activity.allgames.model.CategoryModel;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.DatabaseManager;
import com.torvavel.ps2games.pspgames.network.response.GamesCategoryResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.AdManager;
import unnamed.PlayOrBackClickListener;
import unnamed.ApiClient;
import unnamed.CategoryClickListener;
import unnamed.GamesApi;
import unnamed.StarToggleListener;
import unnamed.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TopGamesCategoryActivity - Displays game categories in a 3-column grid
 * <p>
 * Features:
 * - 3-column grid layout for category selection
 * - Local database caching for offline support
 * - Backend API integration via ApiClient
 * - Cache refresh after a configured number of days
 * - Native Google ad
 * - Lottie animations for visual feedback
 * </p>
 * <p>
 * Data Flow:
 * 1. Check local database for cached categories
 * 2. If cache is stale or empty, fetch from backend
 * 3. Display in RecyclerView
 * </p>
 */
public class TopGamesCategoryActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    // UI Components
    public RecyclerView recyclerView;
    public RelativeLayout progressLayout;
    // Data storage
    public ArrayList<CategoryModel> categories;
    /**
     * Both hold dd/MM/yyyy strings: today is formatted in onCreate and saved after a successful
     * refresh, while savedDate is the value read back from preferences, empty when no refresh ever
     * succeeded.
     */
    public String today, savedDate;
    public SimpleDateFormat simpleDateFormat;
    // Services
    public DatabaseManager databaseManager;
    public SharedPreferences preferences;
    // Adapter
    public CategoryAdapter categoryAdapter;
    // Star/animation view
    public LottieAnimationView starAnimation;


    /**
     * Fetches game categories from backend API
     * <p>
     * Process:
     * 1. Show loading indicator
     * 2. Call backend API with app package name
     * 3. On success: clear old cache, save new categories to database
     * 4. Update cache date in preferences
     * 5. Display fresh categories
     * 6. On failure: show network error toast
     * </p>
     */
    public final void getAllCategories() {
        // Stays visible until the answer or a failure arrives; every path below hides it again.
        progressLayout.setVisibility(View.VISIBLE);

        GamesApi api = ApiClient.getInstance().apiService.get();
        Call<GamesCategoryResponse> categoriesCall = api.getCategories(this.getPackageName());
        // Retrofit runs the call off the main thread and on Android delivers both callbacks on the
        // main thread, which is why they can touch views directly.
        categoriesCall.enqueue(new Callback<GamesCategoryResponse>() {
            @Override
            public final void onResponse(Call<GamesCategoryResponse> call, Response<GamesCategoryResponse> response) {
                GamesCategoryResponse body = response.body();
                // Any exception in this block ends in the same no-connection toast as a network
                // failure, and the saved date is then left as it was.
                try {
                    // Clear old cache once the answer holds its list (an error answer has no
                    // body), and save the date once the new data is stored
                    int count = body.data.size();
                    databaseManager.removeGamesCategoryTable();

                    for (int i = 0; i < count; i++) {
                        // Rows are stored in response order; the icon is saved as a full address
                        // built from MyApplication.baseUrl, "/images/catIcon/" and the returned
                        // file name.
                        databaseManager.insertGamesCategoryTable(body.data.get(i).CatId,
                                body.data.get(i).CategoryName,
                                MyApplication.baseUrl + "/images/catIcon/" + body.data.get(i).Icon);
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("OldDateGamesCategory", today);
                    editor.apply();
                    progressLayout.setVisibility(View.GONE);
                    // The grid is rebuilt from the table just written, not from the response body.
                    showCategories();
                } catch (Exception e) {
                    progressLayout.setVisibility(View.GONE);
                    ToastUtil.makeToast(TopGamesCategoryActivity.this, getString(R.string.no_internet_connection)).show();
                }
            }

            @Override
            public final void onFailure(Call<GamesCategoryResponse> call, Throwable t) {
                // A network failure leaves the old table and date untouched, and showCategories is
                // not called on this path, so no categories are displayed.
                progressLayout.setVisibility(View.GONE);
                ToastUtil.makeToast(TopGamesCategoryActivity.this, getString(R.string.no_internet_connection)).show();
            }
        });


    }

    @SuppressLint("Range")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_games);
        databaseManager = new DatabaseManager(TopGamesCategoryActivity.this);
        preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

        categories = new ArrayList<>();

        // Setup UI header
        final TextView txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText("Top Games");

        findViewById(R.id.backImage).setOnClickListener(new PlayOrBackClickListener(TopGamesCategoryActivity.this, 0));
        progressLayout = findViewById(R.id.rlProgressBar);

        recyclerView = findViewById(R.id.recyclerview_action);
        // Three columns for now; showCategories later installs a new GridLayoutManager in place of
        // this one.
        recyclerView.setLayoutManager(new GridLayoutManager(3));

        // Get cached date from preferences
        savedDate = preferences.getString("OldDateGamesCategory", "");

        // Setup date formatter for cache validation
        String pattern = "dd/MM/yyyy";
        simpleDateFormat = new SimpleDateFormat(pattern);
        // Built with the same pattern as simpleDateFormat so the string parses back below;
        // formatting drops the time of day, so both parsed dates fall at midnight.
        today = new SimpleDateFormat(pattern).format(Calendar.getInstance().getTime());

        // Check for cached categories
        Cursor cursor = databaseManager.fetchGamesCategoryTable();

        if (cursor.getCount() != 0) {
            // Cache exists - check if it's still valid
            if (!savedDate.equalsIgnoreCase("")) {
                try {
                    Date oldDate = simpleDateFormat.parse(savedDate);
                    Date currentDate = simpleDateFormat.parse(today);
                    // Math.abs makes a saved date in the future count the same as one equally far
                    // in the past.
                    long diff = Math.abs(currentDate.getTime() - oldDate.getTime()); // in milliseconds

                    // Cache valid for MyApplication.refreshDays days
                    long days = TimeUnit.MILLISECONDS.toDays(diff);
                    // toDays truncates and the test is strict: with refreshDays at 3, a gap of
                    // exactly 3 days keeps the cache and 4 days refreshes, while a 71-hour gap
                    // across a clock change counts as 2 days.
                    if (days > MyApplication.refreshDays) {
                        // Cache expired - fetch fresh data from backend
                        if (MyApplication.getInstance().isNetworkAvailable(this)) {
                            // The stale rows are not shown while the request runs; the grid fills
                            // only when getAllCategories succeeds.
                            getAllCategories();
                        } else {
                            ToastUtil.makeToast(TopGamesCategoryActivity.this, getString(R.string.no_internet_connection)).show();
                            // Offline, the expired categories are still shown
                            showCategories();
                        }
                    } else {
                        // Cache valid - display cached categories
                        showCategories();
                    }
                } catch (Exception e) {
                    // A date that fails to parse only prints the trace; neither branch above runs,
                    // so no categories are shown and no refresh is made.
                    e.printStackTrace();
                }
            } else {
                // First load - fetch from backend
                if (MyApplication.getInstance().isNetworkAvailable(this)) {
                    // Rows exist but carry no saved date, so they are replaced; offline, unlike
                    // the expired case, these rows are not shown.
                    getAllCategories();
                } else {
                    ToastUtil.makeToast(TopGamesCategoryActivity.this, getString(R.string.no_internet_connection)).show();
                }
            }
        } else {
            // No cache - fetch from backend
            if (MyApplication.getInstance().isNetworkAvailable(this)) {
                // The table is empty, so the backend is the only source; offline, only the toast
                // appears.
                getAllCategories();
            } else {
                ToastUtil.makeToast(TopGamesCategoryActivity.this, getString(R.string.no_internet_connection)).show();
            }
        }
        // The cursor served only for its row count; showCategories opens its own.
        cursor.close();
        starAnimation = findViewById(R.id.imgStar);
        starAnimation.setAnimation("if_heart_button.json");

        starAnimation.setOnClickListener(new StarToggleListener(TopGamesCategoryActivity.this, 1));

        // Show native Google ad
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            // Same rule as in onResume: "No" requests the native ad once here, "Yes" leaves it to
            // onResume, and nativeAdLoaded is cleared before each request.
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(TopGamesCategoryActivity.this, adContainer, "No");
        }

    }

    /**
     * onResume - Refresh ads on return
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adContainer = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(TopGamesCategoryActivity.this, adContainer, "No");
        }
    }

    /**
     * Displays categories from database in RecyclerView
     */
    @SuppressLint("Range")
    public final void showCategories() {
        recyclerView.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        // Cleared first so a repeated call, for example after a refresh, does not duplicate
        // entries.
        categories.clear();
        Cursor cursor = databaseManager.fetchGamesCategoryTable();
        if (cursor.moveToFirst()) {
            do {
                // Every entry starts unselected; the first one is marked only after the adapter is
                // attached.
                categories.add(new CategoryModel(
                        cursor.getInt(cursor.getColumnIndex("Id")),
                        cursor.getString(cursor.getColumnIndex("CategoryName")),
                        cursor.getString(cursor.getColumnIndex("Cat_img")),
                        false));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // A new adapter on each call, holding the same list object as this activity's categories
        // field.
        categoryAdapter = new CategoryAdapter(categories);
        // This replaces the three-column manager installed in onCreate.
        recyclerView.setLayoutManager(new GridLayoutManager());
        // Keeps up to 20 off-screen item views bound, so scrolling back to them avoids rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(categoryAdapter);
        // Mark the first category as selected
        if (!categories.isEmpty()) {
            // The adapter shares this list, so the flag is seen on the entry's next bind.
            categories.get(0).setSelected(true);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * CategoryAdapter - RecyclerView adapter for category grid
     * <p>
     * Features:
     * - Dynamic backgrounds based on position (6 color themes)
     * - Image loading via Glide
     * - Click handling via CategoryClickListener
     * </p>
     */
    public final class CategoryAdapter extends RecyclerView.Adapter {
        /**
         * The same list object as the activity's categories field when built by showCategories, so
         * clearing or refilling that field changes what this adapter shows.
         */
        public final ArrayList<CategoryModel> categories;

        public CategoryAdapter(ArrayList<CategoryModel> categories) {
            this.categories = categories;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.item_category, parent, false));
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {
            // Position i indexes the shared list directly, so the list must not shrink while bound
            // views still refer to old positions.
            String title = categories.get(i).CategoryName;
            ((CategoryViewHolder) holder).titleView.setText(title);

            // Load category icon from backend
            Glide.with(TopGamesCategoryActivity.this)
                    .load(categories.get(i).Thumbnail)
                    .into(((CategoryViewHolder) holder).thumbnailView);

            // Apply different background colors based on position (cycles every 6 items)
            switch (i % 6) {
                // i % 6 picks the background: position 7 gives 1 and purple_bg2, position 12 gives
                // 0 and orange_bg1. Positions are never negative, so default is not reached.
                case 0:
                    ((CategoryViewHolder) holder).backgroundLayout.setBackground(getResources().getDrawable(R.drawable.orange_bg1));
                    break;
                case 1:
                    ((CategoryViewHolder) holder).backgroundLayout.setBackground(getResources().getDrawable(R.drawable.purple_bg2));
                    break;
                case 2:
                    ((CategoryViewHolder) holder).backgroundLayout.setBackground(getResources().getDrawable(R.drawable.blue_bg3));
                    break;
                case 3:
                    ((CategoryViewHolder) holder).backgroundLayout.setBackground(getResources().getDrawable(R.drawable.pink_bg4));
                    break;
                case 4:
                    ((CategoryViewHolder) holder).backgroundLayout.setBackground(getResources().getDrawable(R.drawable.green_bg5));
                    break;
                case 5:
                    ((CategoryViewHolder) holder).backgroundLayout.setBackground(getResources().getDrawable(R.drawable.red_bg6));
                    break;
                default:
                    break;
            }
            ((CategoryViewHolder) holder).itemView.setOnClickListener(new CategoryClickListener(this, i));
        }

        /**
         * CategoryViewHolder - Holds references to category item views
         */
        public final class CategoryViewHolder extends RecyclerView.ViewHolder {
            public final RelativeLayout backgroundLayout;
            public final ImageView thumbnailView;
            public final TextView titleView;

            /**
             * The three child views are looked up once per holder, so binding only sets text,
             * image and background on stored references.
             */
            public CategoryViewHolder(View itemView) {
                super(itemView);
                backgroundLayout = itemView.findViewById(R.id.rlMainView);
                thumbnailView = itemView.findViewById(R.id.imgIcon);
                titleView = itemView.findViewById(R.id.txtTitle);
            }
        }

        @Override
        public final int getItemCount() {
            // Reads the shared list live, so the count follows every change to the activity's
            // categories field.
            return categories.size();
        }

    }
}
