/*
 * Gives a CancellableRef its single handle. compareAndSet lets only the first handle in, even when
 * two threads race for the slot.
 */
package unnamed;

public final class CancellableRefs {
    /** Sets the ref if it is empty; otherwise cancels the newcomer and returns false. */
    public static boolean setOnce(CancellableRef ref, Cancellable cancellable) {
        if (ref.compareAndSet(null, cancellable)) return true;
        // The handle that lost is cancelled, so no started work is left running without an owner.
        cancellable.cancel();
        return false;
    }
}
