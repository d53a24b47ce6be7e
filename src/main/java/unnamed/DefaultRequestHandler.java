/*
 * Empty RequestHandler implementation that adds no members of its own.
 */
package unnamed;

public final class DefaultRequestHandler implements RequestHandler {
}
