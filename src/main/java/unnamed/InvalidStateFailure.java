/*
 * An IllegalStateException subtype with no extra state, so it stays unchecked.
 */
package unnamed;

public final class InvalidStateFailure extends IllegalStateException {}
