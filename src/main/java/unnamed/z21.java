package unnamed;

/**
 * The backend's answer to a tf call; b is the decoded body, null when the server answered with
 * an error status.
 */
public final class z21<T> {
    public final T b;

    public z21(T b) {
        this.b = b;
    }
}
