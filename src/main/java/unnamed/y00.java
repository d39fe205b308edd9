/*
 * A singly linked node whose next is null at the end of the list.
 */
package unnamed;

/** A job's handle on one child job, linked to the job's next child. */
public final class y00 {
    public y00 next;
}
