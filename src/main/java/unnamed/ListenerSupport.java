/*
 * Fans each event out to every ExecutorPair in the set, posting one delivery per listener on that
 * pair's executor, so each listener runs independently.
 */
package unnamed;

import java.util.Set;

/**
 * Hands each event to every listener of its set, each on the executor it was registered with.
 */
public class ListenerSupport {
    public final Set set;

    public ListenerSupport(final Set set) {
        this.set = set;
    }

    public final void dispatch(final ListenerEvent event) {
        for (final Object entry : this.set) {
            final ExecutorPair pair = (ExecutorPair) entry;
            // An entry that is not an ExecutorPair, or a payload that is not an EventListener,
            // fails with ClassCastException.
            pair.executor.execute(() -> event.deliver((EventListener) pair.payload));
        }
    }
}
