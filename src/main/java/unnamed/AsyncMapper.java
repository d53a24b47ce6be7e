package unnamed;

public final class AsyncMapper implements AsyncTransform {
    public final PendingResult future;

    public AsyncMapper(final PendingResult future) {
        this.future = future;
    }

    @Override
    public final PendingResult apply(final Object o) {
        final MapperCallback callback = new MapperCallback(this, 0, o);
        final TaskExecutor executor = TaskExecutors.background;
        // Chains a callback bound to o onto future, using the background executor.
        return FutureHelper.transformAsync(this.future, callback, executor);
    }
}
