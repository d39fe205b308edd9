/*
 * Keeps one Scheduler reference, fixed at construction.
 */
package unnamed;

public final class SchedulerHolder {
    public final Scheduler scheduler;

    public SchedulerHolder(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
