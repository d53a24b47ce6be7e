package unnamed;

/**
 * Abstract base bound to one ServiceHost for its lifetime; each subclass supplies prepare.
 */
public abstract class ServiceComponent {
    public final ServiceHost host;

    public ServiceComponent(final ServiceHost host) {
        this.host = host;
    }

    public abstract void prepare();
}
