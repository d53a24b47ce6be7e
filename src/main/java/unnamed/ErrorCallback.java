/*
 * Callback contract that receives an exception reported by some operation.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception e);
}
