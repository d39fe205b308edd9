/*
 * One public, non-final field that both sides read and write directly, with no synchronization.
 */
package unnamed;

/** A mutable slot shared between a collector and its caller. */
public final class ValueRef {
    public Object element;
}
