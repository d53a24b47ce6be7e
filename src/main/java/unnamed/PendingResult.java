/*
 * CompletableFuture whose derived stages, such as thenApply results, are also PendingResult
 * instances, because newIncompleteFuture is overridden.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class PendingResult extends CompletableFuture<Object> {
    @Override
    @SuppressWarnings("unchecked")
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return (CompletableFuture<U>) (CompletableFuture<?>) new PendingResult();
    }
}
