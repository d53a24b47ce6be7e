/*
 * Holds only its kind and its target. It defines no callback method, so nothing can be invoked on
 * it.
 */
package unnamed;

/**
 * Kind 6: the splash's consent update, which cannot fail while no consent is required.
 */
public final class ConsentErrorListener {
    public final int kind;
    public final Object target;

    public ConsentErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
