/*
 * Immutable pair of a request type and its untyped payload, and each reader casts the payload
 * according to the type.
 */
package unnamed;

/** A pending request of the cast client: its type and payload (type 2: a task to update). */
public final class Pending {
    public final int type;
    public final Object payload;

    public Pending(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
