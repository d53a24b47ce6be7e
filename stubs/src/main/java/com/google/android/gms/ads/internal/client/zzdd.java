// Stand-in for Play Services ads' internal remote interface zzdd.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzdd {
    void zze() throws RemoteException;
}
