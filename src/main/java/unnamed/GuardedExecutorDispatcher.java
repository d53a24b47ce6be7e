/*
 * Posts each dispatched event to its executor as an IndexedRunnable, dropping events when no
 * listener was given.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class GuardedExecutorDispatcher implements EventDispatcher {
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public final DispatchListener listener;

    public final Object lock = new Object();

    public GuardedExecutorDispatcher(Executor executor, DispatchListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void dispatch(DispatchEvent event) {
        // Only the null check holds the lock; execute is called after the lock is released.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new IndexedRunnable(this, 4, event));
    }
}
