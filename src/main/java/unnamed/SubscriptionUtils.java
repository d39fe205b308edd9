/*
 * Atomic helpers for a subscription slot held in an AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionUtils {

    /** Marks a reference whose subscription was cancelled. */
    public static final UpstreamSubscription CANCELLED = new UpstreamSubscription() {
        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
        }
    };

    public static boolean cancel(AtomicReference<UpstreamSubscription> field) {
        // getAndSet lets exactly one caller see the old subscription; that caller cancels it and
        // gets true. Repeat calls see CANCELLED and return false.
        UpstreamSubscription current = field.getAndSet(CANCELLED);
        if (current == CANCELLED) return false;
        if (current != null) current.cancel();
        return true;
    }

    /** Sets s if the reference is empty; otherwise cancels s. */
    public static boolean setOnce(AtomicReference<UpstreamSubscription> field, UpstreamSubscription s) {
        // A slot holding CANCELLED is not null, so a subscription that arrives after cancel is
        // itself cancelled.
        if (field.compareAndSet(null, s)) return true;
        s.cancel();
        return false;
    }
}
