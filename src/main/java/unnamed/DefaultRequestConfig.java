/*
 * Empty RequestConfig implementation that adds no members of its own.
 */
package unnamed;

public final class DefaultRequestConfig implements RequestConfig {
}
