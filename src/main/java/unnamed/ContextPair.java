/*
 * Holds a primary and a secondary context, each set once at construction.
 */
package unnamed;

public final class ContextPair {
    public final PrimaryContext first;
    public final SecondaryContext second;

    /**
     * The first argument must be a SessionContext even though the field is typed as
     * PrimaryContext.
     */
    public ContextPair(final SessionContext first, final SecondaryContext second) {
        this.first = first;
        this.second = second;
    }
}
