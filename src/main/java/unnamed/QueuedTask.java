/*
 * Subclasses implement runOnce. The name and queue are fixed, while nextExecuteNanoTime stays
 * mutable for whoever schedules the task.
 */
package unnamed;

/** A task of a queue; runOnce returns the delay in ns before the next run, or -1 for none. */
public abstract class QueuedTask {
    public final String name;
    public final TaskDefinition queue;
    public long nextExecuteNanoTime;

    public QueuedTask(String name, TaskDefinition queue) {
        this.name = name;
        this.queue = queue;
    }

    public abstract long runOnce();
}
