/*
 * Stateless mapper that returns its input cast to MappedItem, so other types throw
 * ClassCastException.
 */
package unnamed;

public final class ObjectCastFunction implements Mapper {

    public static final ObjectCastFunction INSTANCE = new ObjectCastFunction();

    @Override
    public Object apply(Object input) {
        return (MappedItem) input;
    }
}
