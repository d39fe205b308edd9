/*
 * Defines a key that can give itself back to its pool.
 */
package unnamed;

/** A pooled lookup key; offer() returns it to its pool once the map no longer needs it. */
public interface PoolableKey {
    void offer();
}
