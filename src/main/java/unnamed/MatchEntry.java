/*
 * Immutable wrapper around one value.
 */
package unnamed;

/** An entry added to a matcher. */
public final class MatchEntry {
    public final Object value;

    public MatchEntry(Object value) {
        this.value = value;
    }
}
