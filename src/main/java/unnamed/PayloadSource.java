/*
 * Holds a single payload object, fixed once it is constructed.
 */
package unnamed;

public final class PayloadSource {
    public final Object payload;

    public PayloadSource(final Object payload) {
        this.payload = payload;
    }
}
