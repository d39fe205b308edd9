/*
 * Keeps only the kind byte, fixed at construction.
 */
package unnamed;

/** One component of a splice insert; its tag and time are not kept. */
public final class ComponentEntry {

    public final byte kind;

    public ComponentEntry(byte kind) {
        this.kind = kind;
    }
}
