/*
 * When the referent is collected, this reference is put on the given queue, and owner, held
 * strongly, tells the queue's reader which request lost its target.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to a request's target that remembers the request it belongs to. */
public final class TrackedReference extends WeakReference {
    public final Object owner;

    public TrackedReference(Object owner, Object referent, ReferenceQueue queue) {
        super(referent, queue);
        this.owner = owner;
    }
}
