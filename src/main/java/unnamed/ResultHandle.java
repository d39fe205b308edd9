/*
 * Lets a holder release a result with dispose and ask afterwards whether it already was.
 */
package unnamed;

public interface ResultHandle {
    void dispose();

    boolean isDisposed();
}
