/*
 * Pairs a RemoteConnection with a package name, the client that RequestObserverDelegate ties to a
 * callback; the static logger is shared by every instance.
 */
package unnamed;

import android.os.Bundle;

public final class ServiceClient {
    public static final AdLog logger = new AdLog("ServiceClient");

    public final RemoteConnection connection;
    public final String packageName;

    public ServiceClient(final RemoteConnection connection, final String packageName) {
        this.connection = connection;
        this.packageName = packageName;
    }

    public static Bundle defaultOptions() {
        // Returns a new Bundle on every call, so additions made by one caller never reach another.
        return new Bundle();
    }
}
