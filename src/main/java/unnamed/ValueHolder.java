/*
 * Contract whose single method, wrapPayload, returns an untyped Object to its caller.
 */
package unnamed;

public interface ValueHolder {
    Object wrapPayload();
}
