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
        } catch (Exception t) {
            final ErrorCallback callback = this.callback;
            if (callback != null) {
                callback.onError(t);
            }
        }
    }

    public abstract void doWork();
}
