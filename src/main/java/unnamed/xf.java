package unnamed;

/**
 * Receives the outcome of a tf call: d when the backend answered, f when the call failed.
 */
public interface xf<T> {
    void d(tf<T> call, z21<T> response);

    void f(tf<T> call, Throwable t);
}
