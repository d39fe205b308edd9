/*
 * Reflective atomic updaters for xt7's seenExceptions and remaining fields, so many instances
 * share compare-and-set without an atomic object each. The field names are checked when the class
 * loads, so renaming those fields fails there.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class yt7 {
    public static final AtomicReferenceFieldUpdater<xt7, Set> i = AtomicReferenceFieldUpdater.newUpdater(xt7.class, Set.class, "seenExceptions");
    public static final AtomicIntegerFieldUpdater<xt7> j = AtomicIntegerFieldUpdater.newUpdater(xt7.class, "remaining");
}
