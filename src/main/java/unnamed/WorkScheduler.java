/*
 * One scheduling backend; cancel takes the work spec id and drops that work.
 */
package unnamed;

/** Schedules work with one backend; cancel drops the work with that id. */
public interface WorkScheduler {
    void cancel(String workSpecId);
}
