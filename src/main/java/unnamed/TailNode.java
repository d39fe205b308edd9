/*
 * Declares the single shared TOMBSTONE instance.
 */
package unnamed;

/** A listener of a future. TOMBSTONE marks a list that is closed. */
public final class TailNode {
    public static final TailNode TOMBSTONE = new TailNode();
}
