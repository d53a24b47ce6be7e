/*
 * Marker interface with no methods for mapped item types.
 */
package unnamed;

public interface MappedItem {
}
