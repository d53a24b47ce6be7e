/*
 * Held by ServiceClient; its one untyped service field is null until something assigns it.
 */
package unnamed;

public final class RemoteConnection {
    public Object service;
}
