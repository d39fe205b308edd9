/*
 * M steps through a job's linked children, while V, v and i are the steps subclasses supply for
 * waiting, choosing the final state and running afterwards.
 */
package unnamed;

/** A job that finishes only once its children have: waits on each child in turn, then completes. */
public abstract class v62 {

    /** The next child after child, or null. */
    public static y00 M(y00 child) {
        // Feeding each result back in walks the whole child list, and the walk stops at the first
        // null.
        return child == null ? null : child.next;
    }

    /** Waits for child to complete before finishing; false when it already has. */
    public abstract boolean V(u62 state, y00 child, Object proposedUpdate);

    /** The final state of a finishing job. */
    public abstract Object v(u62 state, Object proposedUpdate);

    /** Runs after the job reached its final state. */
    public abstract void i(Object state);
}
