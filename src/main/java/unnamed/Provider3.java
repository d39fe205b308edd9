/*
 * Callback interface whose get supplies a value each time it is called.
 */
package unnamed;

/** Supplies a value on each call. */
public interface Provider3 {
    Object get();
}
