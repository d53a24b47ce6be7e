/*
 * Finds a ResourceFactory for a class by scanning an ordered list of type-to-factory entries and
 * returning the factory of the first entry that matches.
 */
package unnamed;

import java.util.ArrayList;

public final class ResourceDecoderRegistry {
    public final ArrayList entries = new ArrayList();

    public final synchronized <Z> ResourceFactory<Z> findFactory(final Class<Z> cls) {
        for (int size = this.entries.size(), i = 0; i < size; ++i) {
            final FactoryEntry factoryEntry = (FactoryEntry)this.entries.get(i);
            // isAssignableFrom also matches supertypes, so an entry for Object would catch every
            // class and earlier entries win over later ones.
            if (factoryEntry.type.isAssignableFrom(cls)) {
                return factoryEntry.factory;
            }
        }
        // Returning null means no entry's type accepts cls.
        return null;
    }

    public static final class FactoryEntry<T> {
        public final Class<T> type;
        public final ResourceFactory<T> factory;

        public FactoryEntry(final Class<T> type, final ResourceFactory<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
}
