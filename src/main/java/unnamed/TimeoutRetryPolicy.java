/*
 * Only the per-attempt timeout varies between instances; RequestRetryPolicy extends this class and
 * takes the same single argument.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley's default retries and back-off with the given timeout in milliseconds.
 */
public class TimeoutRetryPolicy extends DefaultRetryPolicy {
    public TimeoutRetryPolicy(int timeoutMs) {
        super(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
