/*
 * A two-argument function over untyped objects, called through invoke(a1, a2).
 */
package unnamed;

/** A function of two arguments. */
public interface BinaryFunction {
    Object invoke(Object a1, Object a2);
}
