package unnamed;

/**
 * Adapts RequestCallback onto RemoteRequest: the body goes to onResponse, and any VolleyError
 * becomes an onError call with no details.
 */
public class TextRequest extends RemoteRequest {
    public TextRequest(String url, RequestCallback.SuccessListener listener, RequestCallback.FailureListener errorListener) {
        super(url, listener::onResponse, error -> errorListener.onError());
    }
}
