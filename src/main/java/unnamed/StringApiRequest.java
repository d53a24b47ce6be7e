package unnamed;

/**
 * Adapts ResponseCallbacks onto RemoteRequest: the body goes to onSuccess, and any VolleyError
 * becomes an onFailure call with no details.
 */
public class StringApiRequest extends RemoteRequest {
    public StringApiRequest(String url, ResponseCallbacks.SuccessListener listener, ResponseCallbacks.FailureListener errorListener) {
        super(url, listener::onSuccess, error -> errorListener.onFailure());
    }
}
