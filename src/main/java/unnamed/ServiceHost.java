package unnamed;

import java.time.Clock;

/**
 * Owns a UTC system clock and one TimeStore, and getTimeStore returns that same instance on every
 * call.
 */
public final class ServiceHost {
    public final Clock clock = Clock.systemUTC();
    public final TimeStore timeStore = new TimeStore();

    public TimeStore getTimeStore() {
        return this.timeStore;
    }
}
