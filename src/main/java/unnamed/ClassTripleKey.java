/*
 * Serves as a hash key made of three classes, with equality and hash computed from the current
 * field values.
 */
package unnamed;

/** Key of three classes; mutable so one instance can be reused for lookups. */
public final class ClassTripleKey {
    public Class first;
    public Class second;
    public Class third;

    public ClassTripleKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassTripleKey)) {
            return false;
        }
        ClassTripleKey other = (ClassTripleKey) o;
        // first and second are dereferenced, so they must be non-null. third may be null and then
        // matches only another null.
        return first.equals(other.first) && second.equals(other.second) && java.util.Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        // Changing a field of a key already stored in a hash map changes this value, which hides
        // that entry from later lookups.
        return (first.hashCode() * 31 + second.hashCode()) * 31 + (third != null ? third.hashCode() : 0);
    }
}
