/*
 * Event singleton that notifies a listener that work has finished.
 */
package unnamed;

public final class FinishedEvent extends ListenerEvent {
    /**
     * A shared instance; the private constructor stops any other instance from being created.
     */
    public static final FinishedEvent INSTANCE = new FinishedEvent();

    private FinishedEvent() {
        super(0, null);
    }

    @Override
    public void deliver(final EventListener listener) {
        listener.onFinish();
    }
}
