/*
 * Holds the set-once rule for a CancellationTarget. The first handle is stored by compare-and-set
 * and any later one is cancelled.
 */
package unnamed;

public final class CancellationHelper {

    /** Sets the handle once; a second handle is cancelled at once. */
    public static boolean d(CancellationTarget target, Cancellable cancellable) {
        if (target.compareAndSet(null, cancellable)) return true;
        cancellable.cancel();
        return false;
    }
}
