package unnamed;

import android.os.RemoteException;

/**
 * Sends a keepAlive for the owner's package, with callback2 wrapped in a RequestObserverDelegate
 * for the reply.
 */
public final class KeepAliveTask extends SafeTask
{
    public final ServiceClient owner;
    public final TaskSource callback2;

    public KeepAliveTask(final ServiceClient owner, final TaskSource taskSource, final TaskSource callback2) {
        super(taskSource);
        this.owner = owner;
        this.callback2 = callback2;
    }

    @Override
    public final void doWork() {
        final ServiceClient owner;
        owner = this.owner;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((RemoteService) owner.connection.service).keepAlive(owner.packageName, ServiceClient.defaultOptions(), new RequestObserverDelegate(owner, this.callback2));
        }
        catch (final RemoteException t) {
            // The RemoteException is logged and not rethrown, so doWork returns normally.
            ServiceClient.logger.error((Throwable)t, "keepAlive");
        }
    }
}
