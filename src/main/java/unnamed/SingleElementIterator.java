/*
 * An iterator over exactly one element: hasNext is true until next returns that element, and after
 * that next throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends BaseIterator {
    public final Object element;
    public boolean consumed;

    public SingleElementIterator(final Object element) {
        super(0);
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            // A null element is still returned once, because the flag, not the value, tracks
            // whether it was used.
            return this.element;
        }
        throw new NoSuchElementException();
    }
}
