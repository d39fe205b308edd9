/*
 * Threads are named from the priority and a shared atomic counter starting at 1, so concurrent
 * calls never repeat a number; the third thread of a priority-10 factory is priority-10-thread-3.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads that run their task at the given process priority. */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final AtomicInteger count = new AtomicInteger();

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new RefQueueThread(this, null, "priority-" + priority + "-thread-" + count.incrementAndGet(), runnable);
    }
}
