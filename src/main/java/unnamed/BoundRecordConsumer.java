package unnamed;

import java.util.Map;

/**
 * Passes every record to the delegate under the key fixed at construction.
 */
public final class BoundRecordConsumer implements MapHandler {

    public final MapHandler delegate;
    public final BoundTarget key;

    public BoundRecordConsumer(BoundTarget key, MapHandler delegate) {
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object target, Map record) {
        // A target that is not a HandlerSource throws ClassCastException before forwarding.
        HandlerSource source = (HandlerSource) target;
        // Forwards the record with the bound key instead of the incoming target
        delegate.accept(key, record);
    }
}
