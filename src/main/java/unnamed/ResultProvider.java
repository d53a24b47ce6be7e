/*
 * Supplies a value of type R on demand through get.
 */
package unnamed;

public interface ResultProvider<R> {
    R get();
}
