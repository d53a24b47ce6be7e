/*
 * Shows a country picker screen. onCreate builds a fixed list of countries with names and flags,
 * then moves the ones named in the saved selection into selectedCountries. It sorts both groups,
 * puts the rest into countries and runs UiUpdateRunnable. Two inner RecyclerView adapters draw the
 * rows: CountrySelectAdapter shows chosen countries with a close control, and CountryAdapter shows
 * radio-style rows whose check icon is tinted by the "pref_color" preference. Taps go to listener
 * objects built from the adapter, the row position and the model, while
 * MyApplication.nativeAdOnResume decides whether the native ad is requested in onCreate or in
 * onResume.
 */
package com.torvavel.ps2games.pspgames.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.model.CountryListener;
import com.torvavel.ps2games.pspgames.model.CountryModel;
import com.torvavel.ps2games.pspgames.model.CountrySelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.CountryComparator;
import unnamed.CountryFactory;
import unnamed.CountryListHelper;
import unnamed.DoneClickListener;
import unnamed.RadioClickListener;
import unnamed.SelectClickListener;
import unnamed.SelectedCountriesStore;
import unnamed.SelectedCountryComparator;
import unnamed.UiUpdateRunnable;

/**
 * Holds the country lists and views as public fields, because the listener and runnable objects
 * are handed this activity rather than the data itself.
 */
public class PSPCountryActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds only the countries that matched no saved name, in CountryComparator order. It is
     * filled once, at the end of onCreate.
     */
    public final ArrayList<CountryModel> countries = new ArrayList<>();
    /**
     * Holds the countries whose names matched a saved entry, sorted by SelectedCountryComparator.
     * A model lands in at most one of the two lists, because each match is taken out of the
     * working list as it is moved here.
     */
    public final ArrayList<CountryModel> selectedCountries = new ArrayList<>();
    /**
     * onCreate does not assign either adapter itself; they are public so the objects given this
     * activity can set and reach them.
     */
    public CountryAdapter radioAdapter;
    public CountrySelectAdapter selectAdapter;
    /**
     * Both RecyclerViews are looked up in onCreate; adapters and layout managers are not set on
     * them in this class's own methods.
     */
    public RecyclerView topCountryList;
    public RecyclerView countryList;
    public LottieAnimationView backView;
    public LottieAnimationView doneView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before the findViewById calls, or they return null and the
        // setOnClickListener calls below throw NullPointerException.
        setContentView(R.layout.activity_country);
        backView =findViewById(R.id.imgBack);
        doneView =findViewById(R.id.imgDone);
        topCountryList =findViewById(R.id.rvTopCountryList);
        countryList =findViewById(R.id.rvCountryList);
        backView.setOnClickListener(new BackClickListener(this, 0));
        doneView.setOnClickListener(new DoneClickListener(this, 0));
        // The native ad is requested here only when nativeAdOnResume is "No". When it is "Yes", the
        // request is made in onResume instead. The comparison ignores case, and any other value
        // shows no ad.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")){
            MyApplication.nativeAdLoaded = false;
            FrameLayout adView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adView, "No");
        }
            // Builds the full list as a chain. Each model is filled by CountryFactory with a name
            // string and a flag drawable. It is then passed with the list to
            // CountryListHelper.addCountry, whose return value becomes the next model to fill. To
            // add a country, insert a fill step and pass its variable to the following addCountry
            // call.
            ArrayList<CountryModel> allCountries = new ArrayList<>();
            // Only the first model in the chain is constructed here; every later one is the value
            // returned by addCountry.
            CountryModel unitedStates=new CountryModel();
            CountryFactory.createCountry(this,R.string.United_States,unitedStates,R.drawable.ic_united_states_flag);
            CountryModel unitedKingdom=CountryListHelper.addCountry(allCountries,unitedStates);
            CountryFactory.createCountry(this,R.string.United_Kingdom,unitedKingdom,R.drawable.ic_united_kingdom_flag);
            CountryModel albania=CountryListHelper.addCountry(allCountries,unitedKingdom);
            CountryFactory.createCountry(this,R.string.Albania,albania,R.drawable.ic_albania_flag);
            CountryModel india=CountryListHelper.addCountry(allCountries,albania);
            CountryFactory.createCountry(this,R.string.India,india,R.drawable.ic_india_flag);
            CountryModel argentina=CountryListHelper.addCountry(allCountries,india);
            CountryFactory.createCountry(this,R.string.Argentina,argentina,R.drawable.ic_argentina_flag);
            CountryModel austria=CountryListHelper.addCountry(allCountries,argentina);
            CountryFactory.createCountry(this,R.string.Austria,austria,R.drawable.ic_austria_flag);
            CountryModel australia=CountryListHelper.addCountry(allCountries,austria);
            CountryFactory.createCountry(this,R.string.Australia,australia,R.drawable.ic_australia_flag);
            CountryModel bosnia=CountryListHelper.addCountry(allCountries,australia);
            CountryFactory.createCountry(this,R.string.Bosnia,bosnia,R.drawable.ic_bosnia_flag);
            CountryModel belgium=CountryListHelper.addCountry(allCountries,bosnia);
            CountryFactory.createCountry(this,R.string.Belgium,belgium,R.drawable.ic_belgium_flag);
            CountryModel bulgaria=CountryListHelper.addCountry(allCountries,belgium);
            CountryFactory.createCountry(this,R.string.Bulgaria,bulgaria,R.drawable.ic_bulgaria_flag);
            CountryModel brazil=CountryListHelper.addCountry(allCountries,bulgaria);
            CountryFactory.createCountry(this,R.string.Brazil,brazil,R.drawable.ic_brazil_flag);
            CountryModel belarus=CountryListHelper.addCountry(allCountries,brazil);
            CountryFactory.createCountry(this,R.string.Belarus,belarus,R.drawable.ic_belarus_flag);
            CountryModel canada=CountryListHelper.addCountry(allCountries,belarus);
            // Canada is filled by calling the model's setters directly instead of CountryFactory,
            // reading the drawable and the string from the activity's resources.
            canada.setImage(getResources().getDrawable(R.drawable.ic_canada_flag));
            canada.setCountryName(getResources().getString(R.string.Canada));
            CountryModel switzerland=CountryListHelper.addCountry(allCountries,canada);
            CountryFactory.createCountry(this,R.string.Switzerland,switzerland,R.drawable.ic_switzerlan_flagd);
            CountryModel chile=CountryListHelper.addCountry(allCountries,switzerland);
            CountryFactory.createCountry(this,R.string.Chile,chile,R.drawable.ic_chile_flag);
            CountryModel colombia=CountryListHelper.addCountry(allCountries,chile);
            CountryFactory.createCountry(this,R.string.Colombia,colombia,R.drawable.ic_colombia_flag);
            CountryModel costaRica=CountryListHelper.addCountry(allCountries,colombia);
            CountryFactory.createCountry(this,R.string.Costa_Rica,costaRica,R.drawable.ic_costa_rica_flag);
            CountryModel czechRepublic=CountryListHelper.addCountry(allCountries,costaRica);
            CountryFactory.createCountry(this,R.string.Czech_Republic,czechRepublic,R.drawable.ic_czech_flag);
            CountryModel germany=CountryListHelper.addCountry(allCountries,czechRepublic);
            CountryFactory.createCountry(this,R.string.Germany,germany,R.drawable.ic_germany_flag);
            CountryModel denmark=CountryListHelper.addCountry(allCountries,germany);
            CountryFactory.createCountry(this,R.string.Denmark,denmark,R.drawable.ic_denmark_flag);
            CountryModel ecuador=CountryListHelper.addCountry(allCountries,denmark);
            CountryFactory.createCountry(this,R.string.Ecuador,ecuador,R.drawable.ic_ecuador_flag);
            CountryModel estonia=CountryListHelper.addCountry(allCountries,ecuador);
            CountryFactory.createCountry(this,R.string.Estonia,estonia,R.drawable.ic_estonia_flag);
            CountryModel spain=CountryListHelper.addCountry(allCountries,estonia);
            CountryFactory.createCountry(this,R.string.Spain,spain,R.drawable.ic_spain__flag);
            CountryModel france=CountryListHelper.addCountry(allCountries,spain);
            CountryFactory.createCountry(this,R.string.France,france,R.drawable.ic_france_flag);
            CountryModel greece=CountryListHelper.addCountry(allCountries,france);
            CountryFactory.createCountry(this,R.string.Greece,greece,R.drawable.ic_greece_flag);
            CountryModel croatia=CountryListHelper.addCountry(allCountries,greece);
            CountryFactory.createCountry(this,R.string.Croatia,croatia,R.drawable.ic_croatia_flag);
            CountryModel hungary=CountryListHelper.addCountry(allCountries,croatia);
            CountryFactory.createCountry(this,R.string.Hungary,hungary,R.drawable.ic_hungary_flag);
            CountryModel ireland=CountryListHelper.addCountry(allCountries,hungary);
            CountryFactory.createCountry(this,R.string.Ireland,ireland,R.drawable.ic_ireland_flag);
            CountryModel italy=CountryListHelper.addCountry(allCountries,ireland);
            CountryFactory.createCountry(this,R.string.Italy,italy,R.drawable.ic_italy_flag);
            CountryModel japan=CountryListHelper.addCountry(allCountries,italy);
            CountryFactory.createCountry(this,R.string.Japan,japan,R.drawable.ic_japan_flag);
            CountryModel kazakhstan=CountryListHelper.addCountry(allCountries,japan);
            CountryFactory.createCountry(this,R.string.Kazakhstan,kazakhstan,R.drawable.ic_kazakhstan_flag);
            CountryModel liechtenstein=CountryListHelper.addCountry(allCountries,kazakhstan);
            CountryFactory.createCountry(this,R.string.Liechtenstein,liechtenstein,R.drawable.ic_liechtenstein_flag);
            CountryModel lithuania=CountryListHelper.addCountry(allCountries,liechtenstein);
            CountryFactory.createCountry(this,R.string.Lithuania,lithuania,R.drawable.ic_lithuania_flag);
            CountryModel luxembourg=CountryListHelper.addCountry(allCountries,lithuania);
            CountryFactory.createCountry(this,R.string.Luxembourg,luxembourg,R.drawable.ic_luxembourg_flag);
            CountryModel latvia=CountryListHelper.addCountry(allCountries,luxembourg);
            CountryFactory.createCountry(this,R.string.Latvia,latvia,R.drawable.ic_latvia_flag);
            CountryModel moldova=CountryListHelper.addCountry(allCountries,latvia);
            CountryFactory.createCountry(this,R.string.Moldova,moldova,R.drawable.ic_moldova_flag);
            CountryModel montenegro=CountryListHelper.addCountry(allCountries,moldova);
            CountryFactory.createCountry(this,R.string.Montenegro,montenegro,R.drawable.ic_montenegro__flag);
            CountryModel macedonia=CountryListHelper.addCountry(allCountries,montenegro);
            CountryFactory.createCountry(this,R.string.Macedonia,macedonia,R.drawable.ic_macedonia_flag);
            CountryModel malta=CountryListHelper.addCountry(allCountries,macedonia);
            CountryFactory.createCountry(this,R.string.Malta,malta,R.drawable.ic_malta_flag);
            CountryModel mexico=CountryListHelper.addCountry(allCountries,malta);
            CountryFactory.createCountry(this,R.string.Mexico,mexico,R.drawable.ic_mexico_flag);
            CountryModel nigeria=CountryListHelper.addCountry(allCountries,mexico);
            CountryFactory.createCountry(this,R.string.Nigeria,nigeria,R.drawable.ic_nigeria_flag);
            CountryModel nicaragua=CountryListHelper.addCountry(allCountries,nigeria);
            CountryFactory.createCountry(this,R.string.Nicaragua,nicaragua,R.drawable.ic_nicaragua_flag);
            CountryModel netherlands=CountryListHelper.addCountry(allCountries,nicaragua);
            CountryFactory.createCountry(this,R.string.Netherlands,netherlands,R.drawable.ic_netherlands_flag);
            CountryModel norway=CountryListHelper.addCountry(allCountries,netherlands);
            CountryFactory.createCountry(this,R.string.Norway,norway,R.drawable.ic_norway_flag);
            CountryModel panama=CountryListHelper.addCountry(allCountries,norway);
            CountryFactory.createCountry(this,R.string.Panama,panama,R.drawable.ic_panama_flag);
            CountryModel peru=CountryListHelper.addCountry(allCountries,panama);
            CountryFactory.createCountry(this,R.string.Peru,peru,R.drawable.ic_peru_flag);
            CountryModel poland=CountryListHelper.addCountry(allCountries,peru);
            CountryFactory.createCountry(this,R.string.Poland,poland,R.drawable.ic_poland_flag);
            CountryModel portugal=CountryListHelper.addCountry(allCountries,poland);
            CountryFactory.createCountry(this,R.string.Portugal,portugal,R.drawable.ic_portugal_flag);
            CountryModel paraguay=CountryListHelper.addCountry(allCountries,portugal);
            CountryFactory.createCountry(this,R.string.Paraguay,paraguay,R.drawable.ic_paraguay_flag);
            CountryModel romania=CountryListHelper.addCountry(allCountries,paraguay);
            CountryFactory.createCountry(this,R.string.Romania,romania,R.drawable.ic_romania_flag);
            CountryModel serbia=CountryListHelper.addCountry(allCountries,romania);
            CountryFactory.createCountry(this,R.string.Serbia,serbia,R.drawable.ic_serbia_flag);
            CountryModel russia=CountryListHelper.addCountry(allCountries,serbia);
            CountryFactory.createCountry(this,R.string.Russia,russia,R.drawable.ic_russia_flag);
            CountryModel slovenia=CountryListHelper.addCountry(allCountries,russia);
            CountryFactory.createCountry(this,R.string.Slovenia,slovenia,R.drawable.ic_slovenia_flag);
            CountryModel slovakia=CountryListHelper.addCountry(allCountries,slovenia);
            CountryFactory.createCountry(this,R.string.Slovakia,slovakia,R.drawable.ic_slovakia__flag);
            CountryModel uruguay=CountryListHelper.addCountry(allCountries,slovakia);
            CountryFactory.createCountry(this,R.string.Uruguay,uruguay,R.drawable.ic_uruguay_flag);
            CountryModel venezuela=CountryListHelper.addCountry(allCountries,uruguay);
            CountryFactory.createCountry(this,R.string.Venezuela,venezuela,R.drawable.ic_venezuela_flag);
            CountryModel southAfrica=CountryListHelper.addCountry(allCountries,venezuela);
            CountryFactory.createCountry(this,R.string.South_Africa,southAfrica,R.drawable.ic_south_africa_flag);
            // The last model is never handed to addCountry, so this direct add is what puts it in
            // the list; without it South Africa would not appear.
            allCountries.add(southAfrica);
            // A null result from SelectedCountriesStore is treated as an empty selection, so the
            // size check below never runs on null.
            List<String> selectedNames = SelectedCountriesStore.loadSelected(this);
            if (selectedNames == null){
                selectedNames = new ArrayList<>();
            }
            // Move the previously selected countries out of the full list
            if (selectedNames.size() != 0) {
                if (allCountries.size() != 0) {
                    // For each saved name, the loop looks for the first country whose name matches
                    // it while ignoring case, moves that country, and stops. For example, the
                    // saved names ["india", "India", "Atlantis"] move India once if its row reads
                    // "India". The second entry then finds nothing, because India was already
                    // removed, and the unknown name is skipped.
                    for (int i = 0; i < selectedNames.size(); i++) {
                        for (int j = 0; j < allCountries.size(); j++) {
                            // Matching compares against the name resolved from string resources,
                            // so a saved name only matches while those resources give the same
                            // text.
                            if (allCountries.get(j).getCountryName().equalsIgnoreCase(selectedNames.get(i))) {
                                selectedCountries.add(allCountries.get(j));
                                // remove(j) shifts the later items left. The break right after it
                                // ends the scan, so no index is skipped or read past the new end.
                                allCountries.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
            if (allCountries.size() != 0) {
                // Sorting happens after the selected entries are removed, so it orders only what
                // stays in the main list.
                Collections.sort(allCountries, new CountryComparator(0));
            }
            if (selectedCountries.size() != 0) {
                // The selected group keeps its own order from SelectedCountryComparator,
                // independent of the order in which the saved names were stored.
                Collections.sort(selectedCountries, new SelectedCountryComparator());
            }
            // countries receives only the unselected countries, as a copy of the working list's
            // contents at this point.
            countries.addAll(allCountries);
        // onCreate runs on the main thread, so runOnUiThread runs the runnable at once.
        // UiUpdateRunnable therefore sees both lists fully built before onCreate returns.
        runOnUiThread(new UiUpdateRunnable(this));
    }
    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not just the first one, so with "Yes" the ad is requested
        // again each time the screen comes back. nativeAdLoaded is reset to false before each request.
        if(MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            MyApplication.nativeAdLoaded = false;
            FrameLayout adView = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(this, adView, "No");
        }
    }

    /**
     * Adapter for the chosen countries. Each row shows a name, a flag and a close card, and a tap
     * on the card goes to a SelectClickListener.
     */
    public final class CountrySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The constructor stores the list reference it is given. Changes made to that list show up
         * here once the adapter is notified.
         */
        public final List<CountryModel> items;
        public final int [] colors;
        public CountrySelectListener listener;
        public CountrySelectAdapter(ArrayList<CountryModel> items) {
            this.items = items;
            // Reads R.array.rainbow_text into an int array. getColor returns 0 for any entry that
            // is not a color, so such entries become fully transparent.
            TypedArray colorArray = getResources().obtainTypedArray(R.array.rainbow_text);
            colors = new int[colorArray.length()];
            for (int i = 0; i < colorArray.length(); i++) {
                colors[i] = colorArray.getColor(i, 0);
            }
            // recycle returns the TypedArray to the resources pool. It must come after the last
            // getColor call, because reading a recycled array throws.
            colorArray.recycle();
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // Every row reports type 2, so only SelectCountryHolder is ever created; the unchecked
            // cast in onBindViewHolder depends on this.
            return 2;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // Type 1 would inflate the header layout, but getItemViewType never returns it.
            switch (viewType) {
                case 1:
                    viewHolder = new SelectHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_country, parent, false));
                    break;
                case 2:
                    viewHolder = new SelectCountryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_country_select, parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CountryModel item = items.get(position);
                    // This cast holds only because getItemViewType always returns 2. Returning 1
                    // for any row would make it throw ClassCastException.
                    SelectCountryHolder selectCountryHolder = (SelectCountryHolder) holder;
                    selectCountryHolder.nameView.setText(item.getCountryName());
                    // With a null image, setImageDrawable is not called, so a recycled holder
                    // keeps whatever flag it showed before.
                    if (item.getImage() != null) {
                        selectCountryHolder.flagView.setImageDrawable(item.getImage());
                    }
                    // The position is fixed when the row is bound, so after the list changes, rows
                    // must be rebound before the listener's position matches the item again.
                    selectCountryHolder.closeLayout.setOnClickListener(new SelectClickListener(this,position,item));
        }

        /**
         * Holder for the header layout. It finds no child views, and this adapter never creates
         * it.
         */
        public final class SelectHeaderHolder extends RecyclerView.ViewHolder {

            public SelectHeaderHolder(View view) {
                super(view);
            }
        }

        /**
         * Caches the name, flag and close views of one selected-country row, so binding does not
         * search the view tree each time.
         */
        public final class SelectCountryHolder extends RecyclerView.ViewHolder {

            public final TextView nameView;
            public final ShapeableImageView flagView;
            public final CardView closeLayout;

            public SelectCountryHolder(View view) {
                super(view);
                nameView =  view.findViewById(R.id.txt_name);
                flagView =  view.findViewById(R.id.iv_flag);
                closeLayout =  view.findViewById(R.id.iv_close);
            }
        }
    }

    /**
     * Adapter for the full list. Each row shows a name, a flag and a radio icon that reflects the
     * model's select flag, and a tap on the row goes to a RadioClickListener.
     */
    public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Set from the enclosing activity when the adapter is created, so it is tied to that
         * activity's lifetime and resources.
         */
        public final Context context = PSPCountryActivity.this;
        public final List<CountryModel> items;
        /**
         * Loaded the same way as in CountrySelectAdapter, from the same array and with 0 as the
         * value for any entry that is not a color.
         */
        public final int [] colors;
        public CountryListener listener;

        public CountryAdapter(ArrayList<CountryModel> items) {
            this.items = items;
            TypedArray colorArray = getResources().obtainTypedArray(R.array.rainbow_text);
            colors = new int[colorArray.length()];
            for (int i = 0; i < colorArray.length(); i++) {
                colors[i] = colorArray.getColor(i, 0);
            }
            colorArray.recycle();
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // As in the other adapter, only type 2 is returned, so every row is a CountryHolder
            // and the cast below holds.
            return 2;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 1:
                    viewHolder = new RadioHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_country, parent, false));
                    break;
                case 2:
                    viewHolder = new CountryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_country, parent, false));
                    break;
            }
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CountryModel item = items.get(position);
                    // This cast depends on getItemViewType always returning 2.
                    CountryHolder countryHolder = (CountryHolder) holder;
                    countryHolder.nameView.setText(item.getCountryName());
                    if (item.getImage() != null) {
                        countryHolder.flagView.setImageDrawable(item.getImage());
                    }

                    // Both branches set the icon and its tint, so a recycled holder never keeps
                    // the checked look from a row it showed before.
                    if(item.getSelect())
                    {
                        int colorIndex = 0;
                        if (context!=null) {
                            // The preference is read from the default SharedPreferences on every
                            // bind of a selected row, so a changed color applies to rows as they
                            // are next bound.
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                             colorIndex  = prefs.getInt("pref_color", 0);
                        }
                        // colorIndex comes straight from the "pref_color" preference (0 when unset) and
                        // indexes colors. The stored value must stay below the length of
                        // R.array.rainbow_text, or this throws ArrayIndexOutOfBoundsException.
                        // With 7 colors, for example, only 0 to 6 are valid.
                        countryHolder.radioView.setColorFilter(colors[colorIndex], PorterDuff.Mode.SRC_IN);
                        // ImageView keeps its color filter when the drawable is replaced, so
                        // setting the filter before the image still tints the check icon.
                        countryHolder.radioView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_select));
                    }
                    else
                    {
                        // Unselected rows get the plain radio icon with a fixed black_country tint
                        // instead of the rainbow color.
                        countryHolder.radioView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio));
                        countryHolder.radioView.setColorFilter(context.getResources().getColor(R.color.black_country), PorterDuff.Mode.SRC_IN);
                    }

                        // The listener gets the adapter, the position at bind time and the model;
                        // whatever it changes on the model only shows after this row is rebound.
                        countryHolder.mainLayout.setOnClickListener(new RadioClickListener(this,position,item));
        }

        public final class RadioHeaderHolder extends RecyclerView.ViewHolder {

            public RadioHeaderHolder(View view) {
                super(view);
            }
        }

        /**
         * Caches the radio, name, flag and clickable card views of one country row for reuse
         * across binds.
         */
        public final class CountryHolder extends RecyclerView.ViewHolder {

            public final ImageView radioView;
            public final TextView nameView;
            public final ShapeableImageView flagView;
            public final CardView mainLayout;

            public CountryHolder(View view) {
                super(view);
                radioView =  view.findViewById(R.id.iv_radio);
                nameView =  view.findViewById(R.id.txt_name);
                flagView =  view.findViewById(R.id.iv_flag);
                mainLayout =  view.findViewById(R.id.lout_main);
            }
        }
    }

}
