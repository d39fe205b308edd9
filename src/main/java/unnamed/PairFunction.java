/*
 * Both arguments are untyped, so implementers cast the input and the function list themselves.
 */
package unnamed;

/** Applies a list of functions to an input. */
public interface PairFunction {
    Object filter(Object input, Object functions);
}
