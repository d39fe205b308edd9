/*
 * An immutable marker holding one boolean, fixed when the object is built.
 */
package unnamed;

/** The value a future holds once cancelled. */
public final class CancelledState {
    public final boolean wasInterrupted;

    public CancelledState(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
