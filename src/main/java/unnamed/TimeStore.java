package unnamed;

/**
 * Mutable holder of one long time value, 0 until setTime is called.
 */
public final class TimeStore {
    public long time;

    public void setTime(final long time) {
        this.time = time;
    }
}
