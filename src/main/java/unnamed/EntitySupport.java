/*
 * Gives every subclass one final record reference, set once by the constructor.
 */
package unnamed;

/** Base of the entities: holds the record an entity wraps (none for a new one). */
public abstract class EntitySupport {
    public final Object record;

    protected EntitySupport(Object record) {
        this.record = record;
    }
}
