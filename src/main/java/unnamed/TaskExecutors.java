package unnamed;

import java.util.concurrent.ForkJoinPool;

/**
 * background hands each submitted Runnable to the shared ForkJoinPool common pool.
 */
public final class TaskExecutors {
    public static final TaskExecutor background = ForkJoinPool.commonPool()::execute;
}
