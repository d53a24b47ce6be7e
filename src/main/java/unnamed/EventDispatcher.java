/*
 * Single-method contract for handing over a DispatchEvent to be dispatched.
 */
package unnamed;

public interface EventDispatcher {
    void dispatch(DispatchEvent event);
}
