/*
 * Generic marker interface; its type parameter T appears in no declared method.
 */
package unnamed;

public interface ResourceFactory<T> {
}
