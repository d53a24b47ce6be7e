package unnamed;

import java.util.concurrent.Executor;

/**
 * Pairs an Executor with a Runnable; TaskHostRunnable calls the task directly instead of through
 * the executor.
 */
public final class TaskHost {
    public final Executor executor;
    public final Runnable task;

    public TaskHost(final Executor executor, final Runnable task) {
        this.executor = executor;
        this.task = task;
    }
}
