// Stand-in for a phantom reference whose clean-up runs once its referent is collected.
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

public final class PhantomRef extends PhantomReference<Object> {
    public final Runnable cleanup;

    public PhantomRef(Object referent, ReferenceQueue<Object> queue, Runnable cleanup) {
        super(referent, queue);
        this.cleanup = cleanup;
    }
}
