/*
 * Keeps tasks in a priority queue ordered by an absolute System.nanoTime deadline. schedule adds a
 * task, nextTask removes the head only when it is due, and afterRun reschedules a task that asks
 * to run again.
 */
package unnamed;

import java.util.PriorityQueue;
import java.util.logging.Logger;

/** Runs queued tasks in order of their due time; a task asking for another run is put back. */
public final class TaskQueue2 {
    public final Logger logger = Logger.getLogger(TaskQueue2.class.getName());
    public final PriorityQueue<QueuedTask> ready = new PriorityQueue<>((a, b) -> Long.compare(a.nextExecuteNanoTime, b.nextExecuteNanoTime));
    public int runCount;

    public synchronized void schedule(QueuedTask task, long delayNanos) {
        task.nextExecuteNanoTime = System.nanoTime() + delayNanos;
        ready.add(task);
    }

    /** The first task that is due now, or null. */
    public synchronized QueuedTask nextTask() {
        QueuedTask first = ready.peek();
        // This never waits: a head that is due later gives null, and the head always has the
        // earliest deadline.
        return first == null || first.nextExecuteNanoTime > System.nanoTime() ? null : ready.poll();
    }

    public synchronized void afterRun(QueuedTask task, long delayNanos, boolean completedNormally) {
        // A delay of -1, or completedNormally false, ends the task. A delay of 0 makes it due at
        // once.
        if (completedNormally && delayNanos != -1L) schedule(task, delayNanos);
    }
}
