/*
 * Callback pair used by TextRequest: onResponse receives the body, onError carries no error
 * details.
 */
package unnamed;

public interface RequestCallback {
    interface SuccessListener {
        void onResponse(Object response);
    }

    interface FailureListener {
        void onError();
    }
}
