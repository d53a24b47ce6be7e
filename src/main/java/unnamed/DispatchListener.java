/*
 * Callback that receives each DispatchEvent through its single onDispatch method.
 */
package unnamed;

public interface DispatchListener {
    void onDispatch(DispatchEvent event);
}
