/*
 * A single shared constant: dispose does nothing, and isDisposed always answers true.
 */
package unnamed;

/** The handle of work that was never scheduled: already disposed. */
public enum EmptyTaskHandle implements TaskHandle {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
