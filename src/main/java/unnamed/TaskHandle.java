/*
 * dispose cancels the work, and isDisposed reports whether that has happened.
 */
package unnamed;

/** Scheduled work that can be disposed of (cancelled and forgotten). */
public interface TaskHandle {
    void dispose();

    boolean isDisposed();
}
