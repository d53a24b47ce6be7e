/*
 * Holds an executor together with an object passed in as the listener, kept as payload.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorPair {

  public final Executor executor;
  public final Object payload;

  public ExecutorPair(Object listener, Executor executor) {
    this.payload = listener;
    this.executor = executor;
  }
}
