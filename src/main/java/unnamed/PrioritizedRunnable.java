/*
 * Both ordering values are fixed at construction for a scheduler to compare; subclasses supply
 * run().
 */
package unnamed;

/** A task with a priority; tasks of equal priority run in the order they were made (sequence). */
public abstract class PrioritizedRunnable implements Runnable {
    public final int priority;
    public final int sequence;

    public PrioritizedRunnable(int priority, int sequence) {
        this.priority = priority;
        this.sequence = sequence;
    }
}
