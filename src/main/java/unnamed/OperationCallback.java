/*
 * Reports a failed operation to its implementer as a message string.
 */
package unnamed;

public interface OperationCallback {
    void onError(String message);
}
