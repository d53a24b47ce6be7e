/*
 * When doWork runs, issues one keep-alive call on the owner's connected service, using default
 * options; errors raised before the call are left to SafeTask via errorCallback.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Sends a keepAlive for the owner's package, with replyCallback wrapped in a RequestObserverDelegate
 * for the reply.
 */
public final class KeepAliveTask extends SafeTask
{
    public final ServiceClient owner;
    public final TaskSource replyCallback;

    public KeepAliveTask(final ServiceClient owner, final TaskSource errorCallback, final TaskSource replyCallback) {
        super(errorCallback);
        this.owner = owner;
        this.replyCallback = replyCallback;
    }

    @Override
    public final void doWork() {
        // The cast assumes the connection's service is a RemoteService; a ClassCastException would
        // not be caught by this block.
        try {
            ((RemoteService) owner.connection.service).keepAlive(owner.packageName, ServiceClient.defaultOptions(), new RequestObserverDelegate(owner, this.replyCallback));
        }
        catch (final RemoteException e) {
            // The RemoteException is only logged, not rethrown, so doWork returns normally.
            ServiceClient.logger.error(e, "keepAlive");
        }
    }
}
