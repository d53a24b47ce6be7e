/*
 * Checked exception with no members beyond those Exception provides.
 */
package unnamed;

public final class LoadException extends Exception {
}
