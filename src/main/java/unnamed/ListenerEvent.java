/*
 * Event holding a kind and a value; deliver passes the value to the listener's onCompleted cast to
 * zzcdd, and any other type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcdd;

public class ListenerEvent {
    public final int kind;
    public final Object value;

    public ListenerEvent(final int kind, final Object value) {
        this.kind = kind;
        this.value = value;
    }

    public void deliver(final EventListener listener) {
        listener.onCompleted((zzcdd) this.value);
    }
}
