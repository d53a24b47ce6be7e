/*
 * Passes 0 to CountryComparator's constructor; all comparison logic is inherited.
 */
package unnamed;

/**
 * Orders the chosen countries by name, as the remaining ones are.
 */
public final class SelectedCountryComparator extends CountryComparator {

    public SelectedCountryComparator() {
        super(0);
    }
}
