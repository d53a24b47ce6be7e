/*
 * Keeps country names as one JSON array string under the selectedCountries key: getSelected parses
 * it into a new list, loadSelected is the same read, and saveSelected serializes a whole list and
 * replaces the stored one, keeping order and duplicates.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the countries chosen in the country picker, kept in SharedPreferences "MyPref".
 */
public final class SelectedCountriesStore {
    public static final String KEY = "selectedCountries";

    public static List<String> getSelected(Context context) {
        List<String> names = new ArrayList<>();
        try {
            // A missing key falls back to an empty array, so nothing saved yet gives an empty list
            // rather than an error.
            JSONArray array = new JSONArray(context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                names.add(array.getString(i));
            }
        } catch (JSONException e) {
            // If the stored text is not a JSON array, the exception is logged and an empty list is
            // returned.
            e.printStackTrace();
        }
        return names;
    }

    public static List<String> loadSelected(Context context) {
        return getSelected(context);
    }

    public static void saveSelected(Context context, List<String> names) {
        // Example: a list of France and Japan is stored as ["France","Japan"]; apply() writes to
        // disk later, but a getSelected call right after already sees the new value.
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString(KEY, new JSONArray(names).toString()).apply();
    }
}
