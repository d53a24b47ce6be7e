package unnamed;

/**
 * Holder of one untyped, mutable payload field, null until assigned.
 */
public final class Settings {
    public Object payload;
}
