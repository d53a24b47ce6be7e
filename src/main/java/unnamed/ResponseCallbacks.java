/*
 * Callback pair used by StringApiRequest: onSuccess receives the body, onFailure carries no error
 * details.
 */
package unnamed;

public interface ResponseCallbacks {
    interface SuccessListener {
        void onSuccess(Object response);
    }

    interface FailureListener {
        void onFailure();
    }
}
