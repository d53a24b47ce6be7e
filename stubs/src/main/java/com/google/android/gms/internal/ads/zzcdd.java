// Stand-in for Play Services ads' internal type zzcdd, a value handed to completion listeners.
package com.google.android.gms.internal.ads;

public final class zzcdd {
}
