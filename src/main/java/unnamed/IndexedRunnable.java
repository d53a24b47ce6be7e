/*
 * Runnable that, when run, hands its event to the owner's listener, so a dispatch can be posted to
 * an executor.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {
    public final GuardedExecutorDispatcher owner;
    public final int index;
    public final DispatchEvent event;

    public IndexedRunnable(final GuardedExecutorDispatcher owner, final int index, final DispatchEvent event) {
        this.owner = owner;
        this.index = index;
        this.event = event;
    }

    @Override
    public final void run() {
        this.owner.listener.onDispatch(this.event);
    }
}
