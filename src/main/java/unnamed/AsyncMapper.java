package unnamed;

public final class AsyncMapper implements AsyncTransform {
    public final PendingResult future;

    public AsyncMapper(final PendingResult future) {
        this.future = future;
    }

    @Override
    public final PendingResult apply(final Object value) {
        // Chains a callback bound to value onto future, using the background executor.
        return FutureHelper.transformAsync(this.future, new MapperCallback(this, 0, value), TaskExecutors.background);
    }
}
