/*
 * Empty type for the events passed to DispatchListener.onDispatch.
 */
package unnamed;

public interface DispatchEvent {
}
