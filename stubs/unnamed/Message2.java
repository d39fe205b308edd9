// Stand-in for a cleaner: a queue of phantom references whose clean-ups run on its thread.
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class Message2 {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public void handleReference(PhantomRef ref) {
        ref.cleanup.run();
    }
}
