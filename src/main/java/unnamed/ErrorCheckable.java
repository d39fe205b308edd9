/*
 * A single-method contract, so a lambda can implement it.
 */
package unnamed;

/** Rethrows a failure that a background load left behind, if any. */
public interface ErrorCheckable {
    void flush();
}
