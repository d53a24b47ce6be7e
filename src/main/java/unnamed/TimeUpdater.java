/*
 * When executed, prepares the component, runs an update at the current elapsed time, then stores a
 * new elapsed-time reading.
 */
package unnamed;

import android.os.SystemClock;

public final class TimeUpdater extends DelayedTask
{
    public final UpdateHelper helper;

    public TimeUpdater(final UpdateHelper helper, final ServiceHost host) {
        super(host);
        this.helper = helper;
    }

    @Override
    public final void execute() {
        helper.component.prepare();

        // getClass only forces a null check on clock; the time itself comes from SystemClock.
        helper.component.host.clock.getClass();
        helper.update(SystemClock.elapsedRealtime(), false, false);

        helper.component.host.clock.getClass();
        helper.component.host.getTimeStore().setTime(SystemClock.elapsedRealtime());
    }
}
