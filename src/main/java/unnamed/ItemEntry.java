/*
 * Immutable marker whose only state is a kind byte fixed at construction; DEFAULT carries kind 0.
 */
package unnamed;

/** A marker object whose kind tells the role it was created for; it carries no state. */
public final class ItemEntry {
    public static final ItemEntry DEFAULT = new ItemEntry((byte) 0);

    public final byte kind;

    public ItemEntry(byte kind) {
        this.kind = kind;
    }
}
