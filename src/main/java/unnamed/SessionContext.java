package unnamed;

/**
 * Marker subinterface: anything typed SessionContext is also a PrimaryContext.
 */
public interface SessionContext extends PrimaryContext {
}
