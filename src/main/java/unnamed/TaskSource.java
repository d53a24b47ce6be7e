package unnamed;

/**
 * Subinterface of ErrorCallback adding nothing; RequestObserverDelegate holds one as its callback.
 */
public interface TaskSource extends ErrorCallback {
}
