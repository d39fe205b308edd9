/*
 * equals and hashCode both depend on key alone, so two instances with equal strings match in hash
 * maps. A null key throws in either method.
 */
package unnamed;

/** Key of a pending cache entry of a data-source factory. */

public final class CacheKey {
    public final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CacheKey && key.equals(((CacheKey) o).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
