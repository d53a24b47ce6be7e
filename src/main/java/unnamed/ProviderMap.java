/*
 * A LinkedHashMap subclass that adds nothing, so its entries iterate in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ProviderMap<K, V> extends LinkedHashMap<K, V> {
}
