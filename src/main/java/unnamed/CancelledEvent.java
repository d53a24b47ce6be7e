/*
 * A single shared event that calls onCancel on whichever listener it is delivered to.
 */
package unnamed;

public final class CancelledEvent extends ListenerEvent {
    public static final CancelledEvent INSTANCE = new CancelledEvent();

    private CancelledEvent() {
        super(0, null);
    }

    @Override
    public void deliver(final EventListener listener) {
        listener.onCancel();
    }
}
