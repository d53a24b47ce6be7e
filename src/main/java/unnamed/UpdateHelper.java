/*
 * Subclasses implement update, given an elapsed-realtime value and flags a and b, using the shared
 * component.
 */
package unnamed;

public abstract class UpdateHelper {
    public final ServiceComponent component;

    public UpdateHelper(final ServiceComponent component) {
        this.component = component;
    }

    public abstract void update(long elapsedRealtime, boolean a, boolean b);
}
