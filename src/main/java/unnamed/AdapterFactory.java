/*
 * Single-method factory; the adapter is returned untyped, as an Object.
 */
package unnamed;

/** Creates an adapter on demand. */
public interface AdapterFactory {
    Object createAdapter();
}
