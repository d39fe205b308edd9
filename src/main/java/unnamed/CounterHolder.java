/*
 * A plain mutable int with no synchronization.
 */
package unnamed;

/** A count that delayed tasks lower when they finish. */
public final class CounterHolder {
    public int count;
}
