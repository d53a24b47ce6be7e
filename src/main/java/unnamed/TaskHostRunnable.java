package unnamed;

/**
 * run calls the host's task synchronously on whichever thread invokes it, so any exception the
 * task throws reaches that caller.
 */
public final class TaskHostRunnable implements Runnable {
    public final int kind;
    public final TaskHost host;

    public TaskHostRunnable(final int kind, final TaskHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.task.run();
    }
}
