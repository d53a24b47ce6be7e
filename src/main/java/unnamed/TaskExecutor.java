package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor subtype adding nothing, so a lambda or method reference can implement it.
 */
public interface TaskExecutor extends Executor {
}
