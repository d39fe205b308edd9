/*
 * A single-method function from one untyped argument to an untyped result.
 */
package unnamed;

/** Computes a value from an argument. */
public interface ValueFunction {
    Object executeOnDatabase(Object argument);
}
