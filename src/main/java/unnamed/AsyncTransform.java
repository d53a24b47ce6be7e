/*
 * Maps one value to a PendingResult; implementers decide how the result is produced.
 */
package unnamed;

public interface AsyncTransform {
    PendingResult apply(Object value);
}
