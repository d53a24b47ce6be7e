/*
 * Gives access to one decoded value through get; DrawableHolder and DrawableConverter both produce
 * it.
 */
package unnamed;

public interface DecodedResource {
    Object get();
}
