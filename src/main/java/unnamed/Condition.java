/*
 * A single method that returns whether the given value passes.
 */
package unnamed;

/** A test on one value. */
public interface Condition {
    boolean test(Object value);
}
