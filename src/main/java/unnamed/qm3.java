/*
 * Supplier-like contract with a single no-argument get method.
 */
package unnamed;

/** Provides an object when asked. */
public interface qm3 {
    Object get();
}
