/*
 * Groups a request's config, handler and listener into one holder, with every field set once.
 */
package unnamed;

public final class RequestBundle {
    public final RequestConfig config;
    public final RequestHandler handler;
    public final RequestListener listener;

    /**
     * The constructor needs the default config and handler types, while the fields keep only their
     * broader RequestConfig and RequestHandler types.
     */
    public RequestBundle(final DefaultRequestConfig config, final DefaultRequestHandler handler, final RequestListener listener) {
        this.config = config;
        this.handler = handler;
        this.listener = listener;
    }
}
