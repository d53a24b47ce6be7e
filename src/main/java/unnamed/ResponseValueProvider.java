/*
 * Returns the owning Settings' payload on each call, reading the field then rather than caching
 * it.
 */
package unnamed;

public final class ResponseValueProvider implements ValueProvider {
    public final Settings owner;

    public ResponseValueProvider(final Settings owner) {
        this.owner = owner;
    }

    @Override
    public final Object getPayload() {
        return this.owner.payload;
    }
}
