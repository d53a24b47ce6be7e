/*
 * Fixes Volley's GET method and passes both listeners to StringRequest; the other request classes
 * adapt their own callback types onto this constructor.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;

/**
 * GET request for a text body. A retryPolicy set by the caller applies once the request is queued.
 */
public class RemoteRequest extends StringRequest {
    /**
     * Left null, Volley's own default retry policy stays in force.
     */
    public RetryPolicy retryPolicy;

    public RemoteRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        // Volley calls setRequestQueue when the request is added to a queue, so retryPolicy must
        // be set before adding; assigning it afterwards has no effect on this request.
        if (retryPolicy != null) {
            setRetryPolicy(retryPolicy);
        }
        return super.setRequestQueue(requestQueue);
    }
}
