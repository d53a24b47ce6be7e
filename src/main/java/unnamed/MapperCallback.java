/*
 * Async transform that ignores the incoming result and returns an already completed PendingResult
 * holding its bound value, so a chained stage yields that value.
 */
package unnamed;

/**
 * Yields the value it is bound to once the result it is applied to has arrived.
 */
public final class MapperCallback implements AsyncTransform {
    public final AsyncMapper owner;
    public final int kind;
    public final Object value;

    public MapperCallback(final AsyncMapper owner, final int kind, final Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final PendingResult apply(final Object result) {
        // Completed before it is returned, so callers never wait on it.
        final PendingResult pending = new PendingResult();
        pending.complete(this.value);
        return pending;
    }
}
