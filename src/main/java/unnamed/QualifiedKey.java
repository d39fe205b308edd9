/*
 * Map key for component bindings. Two keys are equal only when both their type and their qualifier
 * are equal, and hashCode combines the same two fields so that equal keys hash alike. Neither
 * field may be null.
 */
package unnamed;

/** A component type together with the qualifier annotation that picks one of its bindings. */
public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedKey && type.equals(((QualifiedKey) o).type)
                && qualifier.equals(((QualifiedKey) o).qualifier);
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + qualifier.hashCode();
    }
}
