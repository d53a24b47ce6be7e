/*
 * Immutable holder for one payload object set at construction.
 */
package unnamed;

public final class PayloadResult {
    public final Object payload;

    public PayloadResult(final Object payload) {
        this.payload = payload;
    }
}
