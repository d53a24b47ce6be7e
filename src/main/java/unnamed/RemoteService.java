/*
 * Declares one call, keepAlive, passing a package name, an options Bundle and an observer; it may
 * throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteService {
    void keepAlive(String packageName, Bundle options, RequestObserverDelegate observer) throws RemoteException;
}
