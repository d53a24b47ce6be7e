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
 * Screen for choosing countries. It keeps two lists, the chosen countries and the remaining ones,
 * each shown by its own adapter.
 */
public class PSPCountryActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public final ArrayList<CountryModel> countries = new ArrayList<>();
    public final ArrayList<CountryModel> selectedCountries = new ArrayList<>();
    public CountryAdapter radioAdapter;
    public CountrySelectAdapter selectAdapter;
    public RecyclerView topCountryList;
    public RecyclerView countryList;
    public LottieAnimationView backView;
    public LottieAnimationView doneView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
            ArrayList<CountryModel> allCountries = new ArrayList<>();
            // Each addCountry call receives the model just filled, and its return value is the
            // next model to fill. A step inserted in the middle has to keep this hand-off, or a
            // model is skipped or filled twice.
            CountryModel countryModel=new CountryModel();
            CountryFactory.createCountry(this,R.string.United_States,countryModel,R.drawable.ic_united_states_flag);
            CountryModel countryModel2=CountryListHelper.addCountry(allCountries,countryModel);
            CountryFactory.createCountry(this,R.string.United_Kingdom,countryModel2,R.drawable.ic_united_kingdom_flag);
            CountryModel countryModel3=CountryListHelper.addCountry(allCountries,countryModel2);
            CountryFactory.createCountry(this,R.string.Albania,countryModel3,R.drawable.ic_albania_flag);
            CountryModel countryModel4=CountryListHelper.addCountry(allCountries,countryModel3);
            CountryFactory.createCountry(this,R.string.India,countryModel4,R.drawable.ic_india_flag);
            CountryModel countryModel5=CountryListHelper.addCountry(allCountries,countryModel4);
            CountryFactory.createCountry(this,R.string.Argentina,countryModel5,R.drawable.ic_argentina_flag);
            CountryModel countryModel6=CountryListHelper.addCountry(allCountries,countryModel5);
            CountryFactory.createCountry(this,R.string.Austria,countryModel6,R.drawable.ic_austria_flag);
            CountryModel countryModel7=CountryListHelper.addCountry(allCountries,countryModel6);
            CountryFactory.createCountry(this,R.string.Australia,countryModel7,R.drawable.ic_australia_flag);
            CountryModel countryModel8=CountryListHelper.addCountry(allCountries,countryModel7);
            CountryFactory.createCountry(this,R.string.Bosnia,countryModel8,R.drawable.ic_bosnia_flag);
            CountryModel countryModel9=CountryListHelper.addCountry(allCountries,countryModel8);
            CountryFactory.createCountry(this,R.string.Belgium,countryModel9,R.drawable.ic_belgium_flag);
            CountryModel countryModel10=CountryListHelper.addCountry(allCountries,countryModel9);
            CountryFactory.createCountry(this,R.string.Bulgaria,countryModel10,R.drawable.ic_bulgaria_flag);
            CountryModel countryModel11=CountryListHelper.addCountry(allCountries,countryModel10);
            CountryFactory.createCountry(this,R.string.Brazil,countryModel11,R.drawable.ic_brazil_flag);
            CountryModel countryModel12=CountryListHelper.addCountry(allCountries,countryModel11);
            CountryFactory.createCountry(this,R.string.Belarus,countryModel12,R.drawable.ic_belarus_flag);
            CountryModel countryModel13=CountryListHelper.addCountry(allCountries,countryModel12);
            // This entry is filled inline instead of through CountryFactory, so changes made to
            // the factory do not reach it.
            countryModel13.setImage(getResources().getDrawable(R.drawable.ic_canada_flag));
            countryModel13.setCountryName(getResources().getString(R.string.Canada));
            CountryModel countryModel14=CountryListHelper.addCountry(allCountries,countryModel13);
            CountryFactory.createCountry(this,R.string.Switzerland,countryModel14,R.drawable.ic_switzerlan_flagd);
            CountryModel countryModel15=CountryListHelper.addCountry(allCountries,countryModel14);
            CountryFactory.createCountry(this,R.string.Chile,countryModel15,R.drawable.ic_chile_flag);
            CountryModel countryModel16=CountryListHelper.addCountry(allCountries,countryModel15);
            CountryFactory.createCountry(this,R.string.Colombia,countryModel16,R.drawable.ic_colombia_flag);
            CountryModel countryModel17=CountryListHelper.addCountry(allCountries,countryModel16);
            CountryFactory.createCountry(this,R.string.Costa_Rica,countryModel17,R.drawable.ic_costa_rica_flag);
            CountryModel countryModel18=CountryListHelper.addCountry(allCountries,countryModel17);
            CountryFactory.createCountry(this,R.string.Czech_Republic,countryModel18,R.drawable.ic_czech_flag);
            CountryModel countryModel19=CountryListHelper.addCountry(allCountries,countryModel18);
            CountryFactory.createCountry(this,R.string.Germany,countryModel19,R.drawable.ic_germany_flag);
            CountryModel countryModel20=CountryListHelper.addCountry(allCountries,countryModel19);
            CountryFactory.createCountry(this,R.string.Denmark,countryModel20,R.drawable.ic_denmark_flag);
            CountryModel countryModel21=CountryListHelper.addCountry(allCountries,countryModel20);
            CountryFactory.createCountry(this,R.string.Ecuador,countryModel21,R.drawable.ic_ecuador_flag);
            CountryModel countryModel22=CountryListHelper.addCountry(allCountries,countryModel21);
            CountryFactory.createCountry(this,R.string.Estonia,countryModel22,R.drawable.ic_estonia_flag);
            CountryModel countryModel23=CountryListHelper.addCountry(allCountries,countryModel22);
            CountryFactory.createCountry(this,R.string.Spain,countryModel23,R.drawable.ic_spain__flag);
            CountryModel countryModel24=CountryListHelper.addCountry(allCountries,countryModel23);
            CountryFactory.createCountry(this,R.string.France,countryModel24,R.drawable.ic_france_flag);
            CountryModel countryModel25=CountryListHelper.addCountry(allCountries,countryModel24);
            CountryFactory.createCountry(this,R.string.Greece,countryModel25,R.drawable.ic_greece_flag);
            CountryModel countryModel26=CountryListHelper.addCountry(allCountries,countryModel25);
            CountryFactory.createCountry(this,R.string.Croatia,countryModel26,R.drawable.ic_croatia_flag);
            CountryModel countryModel27=CountryListHelper.addCountry(allCountries,countryModel26);
            CountryFactory.createCountry(this,R.string.Hungary,countryModel27,R.drawable.ic_hungary_flag);
            CountryModel countryModel28=CountryListHelper.addCountry(allCountries,countryModel27);
            CountryFactory.createCountry(this,R.string.Ireland,countryModel28,R.drawable.ic_ireland_flag);
            CountryModel countryModel29=CountryListHelper.addCountry(allCountries,countryModel28);
            CountryFactory.createCountry(this,R.string.Italy,countryModel29,R.drawable.ic_italy_flag);
            CountryModel countryModel30=CountryListHelper.addCountry(allCountries,countryModel29);
            CountryFactory.createCountry(this,R.string.Japan,countryModel30,R.drawable.ic_japan_flag);
            CountryModel countryModel31=CountryListHelper.addCountry(allCountries,countryModel30);
            CountryFactory.createCountry(this,R.string.Kazakhstan,countryModel31,R.drawable.ic_kazakhstan_flag);
            CountryModel countryModel32=CountryListHelper.addCountry(allCountries,countryModel31);
            CountryFactory.createCountry(this,R.string.Liechtenstein,countryModel32,R.drawable.ic_liechtenstein_flag);
            CountryModel countryModel33=CountryListHelper.addCountry(allCountries,countryModel32);
            CountryFactory.createCountry(this,R.string.Lithuania,countryModel33,R.drawable.ic_lithuania_flag);
            CountryModel countryModel34=CountryListHelper.addCountry(allCountries,countryModel33);
            CountryFactory.createCountry(this,R.string.Luxembourg,countryModel34,R.drawable.ic_luxembourg_flag);
            CountryModel countryModel35=CountryListHelper.addCountry(allCountries,countryModel34);
            CountryFactory.createCountry(this,R.string.Latvia,countryModel35,R.drawable.ic_latvia_flag);
            CountryModel countryModel36=CountryListHelper.addCountry(allCountries,countryModel35);
            CountryFactory.createCountry(this,R.string.Moldova,countryModel36,R.drawable.ic_moldova_flag);
            CountryModel countryModel37=CountryListHelper.addCountry(allCountries,countryModel36);
            CountryFactory.createCountry(this,R.string.Montenegro,countryModel37,R.drawable.ic_montenegro__flag);
            CountryModel countryModel38=CountryListHelper.addCountry(allCountries,countryModel37);
            CountryFactory.createCountry(this,R.string.Macedonia,countryModel38,R.drawable.ic_macedonia_flag);
            CountryModel countryModel39=CountryListHelper.addCountry(allCountries,countryModel38);
            CountryFactory.createCountry(this,R.string.Malta,countryModel39,R.drawable.ic_malta_flag);
            CountryModel countryModel40=CountryListHelper.addCountry(allCountries,countryModel39);
            CountryFactory.createCountry(this,R.string.Mexico,countryModel40,R.drawable.ic_mexico_flag);
            CountryModel countryModel41=CountryListHelper.addCountry(allCountries,countryModel40);
            CountryFactory.createCountry(this,R.string.Nigeria,countryModel41,R.drawable.ic_nigeria_flag);
            CountryModel countryModel42=CountryListHelper.addCountry(allCountries,countryModel41);
            CountryFactory.createCountry(this,R.string.Nicaragua,countryModel42,R.drawable.ic_nicaragua_flag);
            CountryModel countryModel43=CountryListHelper.addCountry(allCountries,countryModel42);
            CountryFactory.createCountry(this,R.string.Netherlands,countryModel43,R.drawable.ic_netherlands_flag);
            CountryModel countryModel44=CountryListHelper.addCountry(allCountries,countryModel43);
            CountryFactory.createCountry(this,R.string.Norway,countryModel44,R.drawable.ic_norway_flag);
            CountryModel countryModel45=CountryListHelper.addCountry(allCountries,countryModel44);
            CountryFactory.createCountry(this,R.string.Panama,countryModel45,R.drawable.ic_panama_flag);
            CountryModel countryModel46=CountryListHelper.addCountry(allCountries,countryModel45);
            CountryFactory.createCountry(this,R.string.Peru,countryModel46,R.drawable.ic_peru_flag);
            CountryModel countryModel47=CountryListHelper.addCountry(allCountries,countryModel46);
            CountryFactory.createCountry(this,R.string.Poland,countryModel47,R.drawable.ic_poland_flag);
            CountryModel countryModel48=CountryListHelper.addCountry(allCountries,countryModel47);
            CountryFactory.createCountry(this,R.string.Portugal,countryModel48,R.drawable.ic_portugal_flag);
            CountryModel countryModel49=CountryListHelper.addCountry(allCountries,countryModel48);
            CountryFactory.createCountry(this,R.string.Paraguay,countryModel49,R.drawable.ic_paraguay_flag);
            CountryModel countryModel50=CountryListHelper.addCountry(allCountries,countryModel49);
            CountryFactory.createCountry(this,R.string.Romania,countryModel50,R.drawable.ic_romania_flag);
            CountryModel countryModel51=CountryListHelper.addCountry(allCountries,countryModel50);
            CountryFactory.createCountry(this,R.string.Serbia,countryModel51,R.drawable.ic_serbia_flag);
            CountryModel countryModel52=CountryListHelper.addCountry(allCountries,countryModel51);
            CountryFactory.createCountry(this,R.string.Russia,countryModel52,R.drawable.ic_russia_flag);
            CountryModel countryModel53=CountryListHelper.addCountry(allCountries,countryModel52);
            CountryFactory.createCountry(this,R.string.Slovenia,countryModel53,R.drawable.ic_slovenia_flag);
            CountryModel countryModel54=CountryListHelper.addCountry(allCountries,countryModel53);
            CountryFactory.createCountry(this,R.string.Slovakia,countryModel54,R.drawable.ic_slovakia__flag);
            CountryModel countryModel55=CountryListHelper.addCountry(allCountries,countryModel54);
            CountryFactory.createCountry(this,R.string.Uruguay,countryModel55,R.drawable.ic_uruguay_flag);
            CountryModel countryModel56=CountryListHelper.addCountry(allCountries,countryModel55);
            CountryFactory.createCountry(this,R.string.Venezuela,countryModel56,R.drawable.ic_venezuela_flag);
            CountryModel countryModel57=CountryListHelper.addCountry(allCountries,countryModel56);
            CountryFactory.createCountry(this,R.string.South_Africa,countryModel57,R.drawable.ic_south_africa_flag);
            // The last model has no following addCountry call, so it is added to the list here
            // directly. Without this line the final country would be missing.
            allCountries.add(countryModel57);
            List<String> selectedCountry = SelectedCountriesStore.loadSelected(this);
            // A null result from the store is treated the same as having no saved selection.
            if (selectedCountry == null){
                selectedCountry = new ArrayList<>();
            }
            // Move the previously selected countries out of the full list
            if (selectedCountry.size() != 0) {
                if (allCountries.size() != 0) {
                    for (int i = 0; i < selectedCountry.size(); i++) {
                        for (int j = 0; j < allCountries.size(); j++) {
                            if (allCountries.get(j).getCountryName().equalsIgnoreCase(selectedCountry.get(i))) {
                                selectedCountries.add(allCountries.get(j));
                                // Removing an entry shifts every later entry down by one, so the
                                // inner loop must stop right after it. Each stored name therefore
                                // moves at most one country. A name stored twice finds nothing the
                                // second time, because its country has already been removed.
                                allCountries.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
            if (allCountries.size() != 0) {
                // Sorting happens after selected countries are removed, so only the remaining ones
                // are ordered.
                Collections.sort(allCountries, new CountryComparator(0));
            }
            if (selectedCountries.size() != 0) {
                // Selected countries get their own comparator, so the order in which they were
                // stored is not kept.
                Collections.sort(selectedCountries, new SelectedCountryComparator());
            }
            // From here on, countries holds only the unselected entries and selectedCountries the
            // selected ones, so no country appears in both lists.
            countries.addAll(allCountries);
        // Called from onCreate, which already runs on the UI thread, so the runnable runs at once,
        // before onCreate returns. It must stay after the lists are filled and sorted, or it would
        // see them incomplete.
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

    public final class CountrySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<CountryModel> items;
        public final int [] colors;
        public CountrySelectListener listener;
        public CountrySelectAdapter(ArrayList<CountryModel> items) {
            // The list is kept by reference, not copied. Changes the activity makes to it show up
            // once the adapter is notified.
            this.items = items;
            // The colors array has one slot per entry in R.array.rainbow_text. An entry that is
            // not a color becomes 0.
            TypedArray taHeader = getResources().obtainTypedArray(R.array.rainbow_text);
            colors = new int[taHeader.length()];
            for (int i = 0; i < taHeader.length(); i++) {
                colors[i] = taHeader.getColor(i, 0);
            }
            taHeader.recycle();
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // Every row uses view type 2. onBindViewHolder casts to SelectCountryHolder without
            // checking, so it depends on this value. Any other type would make onCreateViewHolder
            // return null.
            return 2;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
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
                    SelectCountryHolder selectCountryHolder = (SelectCountryHolder) holder;
                    String item1 = item.getCountryName();
                    selectCountryHolder.nameView.setText(item1);
                    // When a model has no image, the recycled holder keeps whatever flag it showed
                    // before.
                    if (item.getImage() != null) {
                        selectCountryHolder.flagView.setImageDrawable(item.getImage());
                    }
                    // A new listener is attached on every bind, so it carries the position and
                    // item of the current row, not of an earlier one.
                    selectCountryHolder.closeLayout.setOnClickListener(new SelectClickListener(this,position,item));
        }

        public final class SelectHeaderHolder extends RecyclerView.ViewHolder {

            public SelectHeaderHolder(View view) {
                super(view);
                TextView sectionView =  view.findViewById(R.id.txt_title_header);
            }
        }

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

    public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Context context = PSPCountryActivity.this;
        public final List<CountryModel> items;
        public final int [] colors;
        public CountryListener listener;

        public CountryAdapter(ArrayList<CountryModel> items) {
            // The list is kept by reference, not copied. Changes the activity makes to it show up
            // once the adapter is notified.
            this.items = items;
            // The colors array has one slot per entry in R.array.rainbow_text. An entry that is
            // not a color becomes 0. The selected tint looks up this array by index.
            TypedArray taHeader = getResources().obtainTypedArray(R.array.rainbow_text);
            colors = new int[taHeader.length()];
            for (int i = 0; i < taHeader.length(); i++) {
                colors[i] = taHeader.getColor(i, 0);
            }
            taHeader.recycle();
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // Every row uses view type 2. onBindViewHolder casts to CountryHolder without
            // checking, so it depends on this value. Any other type would make onCreateViewHolder
            // return null.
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
                    CountryHolder countryHolder = (CountryHolder) holder;
                    String item1 = item.getCountryName();
                    countryHolder.nameView.setText(item1);
                    // When a model has no image, the recycled holder keeps whatever flag it showed
                    // before.
                    if (item.getImage() != null) {
                        countryHolder.flagView.setImageDrawable(item.getImage());
                    }

                    // Both branches set the drawable and the tint together because holders are
                    // recycled. If a branch left either one unset, a reused row would keep the
                    // previous country's radio state.
                    if(item.getSelect())
                    {
                        int pos = 0;
                        if (context!=null) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                             pos  = prefs.getInt("pref_color", 0);
                        }
                        // pos comes straight from the "pref_color" preference (0 when unset) and
                        // indexes colors. The stored value must stay below the length of
                        // R.array.rainbow_text, or this throws ArrayIndexOutOfBoundsException.
                        // With 7 colors, for example, only 0 to 6 are valid.
                        countryHolder.radioView.setColorFilter(colors[pos], PorterDuff.Mode.SRC_IN);
                        // The color filter set just above stays on the ImageView when its drawable
                        // is replaced, so the new icon is tinted too.
                        countryHolder.radioView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_select));
                    }
                    else
                    {
                        countryHolder.radioView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio));
                        countryHolder.radioView.setColorFilter(context.getResources().getColor(R.color.black_country), PorterDuff.Mode.SRC_IN);
                    }

                        // A new listener is attached on every bind, so it carries the position and
                        // item of the current row, not of an earlier one.
                        countryHolder.mainLayout.setOnClickListener(new RadioClickListener(this,position,item));
        }

        public final class RadioHeaderHolder extends RecyclerView.ViewHolder {

            public RadioHeaderHolder(View view) {
                super(view);
                TextView sectionView =  view.findViewById(R.id.txt_title_header);
            }
        }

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
