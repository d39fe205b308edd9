package unnamed;

public final class DisposableSlots {
    /** Sets the slot only while it is empty; a second disposer is disposed at once. */
    public static boolean setOnce(ForwardingObserver slot, Disposer disposer) {
        if (slot.compareAndSet(null, disposer)) {
            return true;
        }
        disposer.dispose();
        return false;
    }
}
