/*
 * Immutable pairing of a ServiceClient with a TaskSource callback, the type
 * RemoteService.keepAlive takes as its observer.
 */
package unnamed;

public final class RequestObserverDelegate {
    public final ServiceClient owner;
    public final TaskSource callback;

    public RequestObserverDelegate(final ServiceClient owner, final TaskSource callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
