/*
 * A Runnable base that runs doWork and passes any Exception it throws to an optional
 * ErrorCallback.
 */
package unnamed;

public abstract class SafeTask implements Runnable {
    public final ErrorCallback callback;

    public SafeTask(final ErrorCallback callback) {
        this.callback = callback;
    }

    public SafeTask() {
        this.callback = null;
    }

    @Override
    public final void run() {
        try {
            this.doWork();
        } catch (Exception e) {
            // Without a callback the exception is dropped. An Error is not caught and still
            // propagates out of run.
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public abstract void doWork();
}
