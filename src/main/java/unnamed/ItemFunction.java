/*
 * Single-method mapping from one object to another, passed around as a callback.
 */
package unnamed;

/** Maps one value to another. */
public interface ItemFunction {
    Object apply(Object value);
}
