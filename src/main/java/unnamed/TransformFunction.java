/*
 * Untyped single-method mapping from one Object to another.
 */
package unnamed;

/** Maps one flow value to another. */
public interface TransformFunction {
    Object apply(Object value);
}
