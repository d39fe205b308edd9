/*
 * An immutable pair of an owner and a one-byte kind.
 */
package unnamed;

/**
 * Ties a category or device list to the screen that owns it; kind says which screen's list.
 */
public final class CategoryListener {
    public final Object owner;
    public final byte kind;

    public CategoryListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
