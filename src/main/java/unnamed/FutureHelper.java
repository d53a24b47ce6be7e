/*
 * Utility that chains an asynchronous transform after a PendingResult on a chosen executor.
 */
package unnamed;

public final class FutureHelper {
    /**
     * Once input completes, runs transform on its value on the executor; the returned result
     * completes as the transform's result does, or fails as input or the transform fails.
     */
    public static PendingResult transformAsync(final PendingResult input, final AsyncTransform transform, final TaskExecutor executor) {
        // transform::apply adapts AsyncTransform to the function thenComposeAsync expects; the
        // cast assumes the stage it returns is a PendingResult.
        return (PendingResult) input.thenComposeAsync(transform::apply, executor);
    }
}
