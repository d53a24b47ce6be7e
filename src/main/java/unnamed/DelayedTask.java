/*
 * Abstract task bound to a ServiceHost; each subclass supplies its work in execute.
 */
package unnamed;

public abstract class DelayedTask {
    public final ServiceHost host;

    public DelayedTask(final ServiceHost host) {
        this.host = host;
    }

    public abstract void execute();
}
