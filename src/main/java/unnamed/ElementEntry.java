/*
 * Holds one element's kind byte, fixed at construction, and nothing else.
 */
package unnamed;

/** An element of a message event; kind 18 is the default seed. */
public final class ElementEntry {
    public final byte kind;

    public ElementEntry(byte kind) {
        this.kind = kind;
    }
}
