/*
 * get just delegates to call, so implementers provide only call.
 */
package unnamed;

/** Supplies a value known at assembly time. */
public interface ValueSupplier {
    Object call();

    default Object get() {
        return call();
    }
}
