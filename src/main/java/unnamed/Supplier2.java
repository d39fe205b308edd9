/*
 * execute throws UnsupportedOperationException unless an implementer overrides it.
 */
package unnamed;

/** Runs a unit of work and returns its result; merged implementers support it in their own roles only. */
public interface Supplier2 {
    default Object execute() {
        throw new UnsupportedOperationException();
    }
}
