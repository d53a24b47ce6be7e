/*
 * Mutable holder for one value of any type; readers must cast it.
 */
package unnamed;

public final class AdStateHolder {
    public Object adState;
}
