/*
 * Abstract raw Iterator base that only records a fixed index for its subclasses.
 */
package unnamed;

import java.util.Iterator;

public abstract class BaseIterator implements Iterator {
    public final int index;

    public BaseIterator(final int index) {
        this.index = index;
    }
}
