package unnamed;

/**
 * Empty marker interface; implementing it adds no methods.
 */
public interface RequestHandler {
}
