/*
 * A task that calls zze on the remote object only while the owner's adState is non-null.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdd;

public final class RemoteCallCommand extends AbstractTask {
    public final AdStateHolder owner;
    public final zzdd remote;

    public RemoteCallCommand(final AdStateHolder owner, final zzdd remote) {
        this.owner = owner;
        this.remote = remote;
    }

    @Override
    public final void execute() {
        if (this.owner.adState != null) {
            try {
                this.remote.zze();
            } catch (RemoteException e) {
                // The RemoteException is logged and not rethrown, so execute returns normally
                // after a failed call.
                AdLog.logError("#007 Could not call remote method.", e);
            }
        }
    }
}
