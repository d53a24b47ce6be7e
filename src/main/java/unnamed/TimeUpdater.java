package unnamed;

import android.os.SystemClock;

/**
 * Refreshes the helper with the current elapsed time, then records a time in the host's store.
 */
public final class TimeUpdater extends DelayedTask
{
    public final UpdateHelper helper;

    public TimeUpdater(final UpdateHelper helper, final ServiceHost host) {
        super(host);
        this.helper = helper;
    }

    @Override
    public final void execute() {
        final UpdateHelper helper;
        helper = this.helper;

        helper.component.prepare();
        final ServiceComponent component;
        component = helper.component;

        component.host.clock.getClass();
        helper.update(SystemClock.elapsedRealtime(), false, false);

        final ServiceHost host;
        host = component.host;
        final TimeStore store;
        store = host.getTimeStore();
        host.clock.getClass();
        // Read after update, so the stored time is never earlier than the one passed to update.
        store.setTime(SystemClock.elapsedRealtime());
    }
}
