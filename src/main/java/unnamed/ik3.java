/*
 * Holds one object, w, set once at construction and never replaced.
 */
package unnamed;

/** Holds the pool a shared executor is taken from. */
public final class ik3 {
    public final Object w;

    public ik3(Object w) {
        this.w = w;
    }
}
