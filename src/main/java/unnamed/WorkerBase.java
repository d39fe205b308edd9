/*
 * A scheduler's worker: schedule runs a Runnable with a time unit and returns a TaskHandle,
 * scheduleDelayed queues a ScheduledTask, and dispose ends it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** A worker of a scheduler: takes work until disposed of. */
public abstract class WorkerBase {
    public abstract void dispose();

    public abstract TaskHandle schedule(Runnable runnable, TimeUnit timeUnit);

    public abstract void scheduleDelayed(ScheduledTask scheduledTask);
}
