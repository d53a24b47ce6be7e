/*
 * A TimeoutRetryPolicy under another name: callers choose only the timeout in milliseconds.
 */
package unnamed;

public class RequestRetryPolicy extends TimeoutRetryPolicy {
    public RequestRetryPolicy(int timeoutMs) {
        super(timeoutMs);
    }
}
