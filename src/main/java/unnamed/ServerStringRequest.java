/*
 * The same GET string request as RemoteRequest under another name; the listeners and retryPolicy
 * handling are inherited.
 */
package unnamed;

import com.android.volley.Response;

public class ServerStringRequest extends RemoteRequest {
    public ServerStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
