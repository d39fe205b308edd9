/*
 * Takes two untyped arguments and returns an untyped result, so implementations cast as needed.
 */
package unnamed;

/** A function of two arguments. */
public interface rg1 {
    Object invoke(Object first, Object second);
}
