/*
 * Turns completion, finish and cancel callbacks into events and passes each one to dispatch on
 * ListenerSupport.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcdd;

import java.util.Set;

public final class ListenerSet extends ListenerSupport implements EventListener {
    public ListenerSet(final Set set) {
        super(set);
    }

    @Override
    public final void onCompleted(final zzcdd result) {
        // The result is wrapped in a ListenerEvent tagged 6, while finish and cancel reuse shared
        // singleton events.
        this.dispatch(new ListenerEvent(6, result));
    }

    @Override
    public final void onFinish() {
        this.dispatch(FinishedEvent.INSTANCE);
    }

    @Override
    public final synchronized void onCancel() {
        // Only this callback is synchronized, so this dispatch holds the object's lock.
        this.dispatch(CancelledEvent.INSTANCE);
    }
}
