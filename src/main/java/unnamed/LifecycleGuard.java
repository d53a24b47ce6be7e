package unnamed;

public final class LifecycleGuard extends AbstractCommand {
    public final Object lock = new Object();
    public final GuardOwner owner;
    public boolean started;

    public LifecycleGuard(final GuardOwner owner) {
        this.owner = owner;
    }

    public final void start() {
        // Holding lock across the check and set keeps concurrent first calls from subscribing
        // twice.
        synchronized (this.lock) {
            // Registers the callbacks only on the first call.
            if (this.started) {
                return;
            }
            this.started = true;
            subscribe(new DispatchCallback(0), new OmidHelper());
            subscribe(new GuardListener(this), new GuardTask(0, this));
        }
    }
}
