/*
 * Comparator that sorts games alphabetically by name.
 */
package unnamed;

import com.torvavel.ps2games.pspgames.model.Gamezop;

import java.util.Comparator;

/**
 * Orders games by name, ignoring case.
 */
public final class GameNameComparator implements Comparator<Gamezop> {

    @Override
    public int compare(Gamezop first, Gamezop second) {
        // For example, "apple" sorts before "Banana" because case is ignored; a null name throws
        // NullPointerException.
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
