/*
 * Wraps an object as a cache key whose equality and hash both come from that object, so equal
 * models give equal keys; the object must be non-null.
 */
package unnamed;

/** Cache key made of the model itself. */
public final class ModelKey {
    public final Object object;

    public ModelKey(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelKey && object.equals(((ModelKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
