/*
 * Contract whose single method, getPayload, hands callers an untyped Object payload.
 */
package unnamed;

public interface ValueProvider {
    Object getPayload();
}
