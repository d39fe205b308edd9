/*
 * Stores a final kind byte for subclasses.
 */
package unnamed;

/** Base of the merged classes that carry a kind byte. */
public class TaggedObject {
    public final byte kind;

    public TaggedObject(byte kind) {
        this.kind = kind;
    }
}
