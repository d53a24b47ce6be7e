/*
 * A mutable box for one untyped value, which stays null until assigned.
 */
package unnamed;

public final class ConfigHolder {
    public Object value;
}
