/*
 * Marker interface with no members; SessionContext extends it, so every SessionContext is also a
 * PrimaryContext.
 */
package unnamed;

public interface PrimaryContext {
}
