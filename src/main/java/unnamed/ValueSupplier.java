/*
 * Returns the ConfigHolder's current value on each call, reading the field at that moment.
 */
package unnamed;

public final class ValueSupplier implements Supplier {
    public final ConfigHolder source;

    public ValueSupplier(final ConfigHolder source) {
        this.source = source;
    }

    @Override
    public final Object getValue() {
        return this.source.value;
    }
}
