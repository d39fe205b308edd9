/*
 * Holds one array of chunk start times, e, exactly as given.
 */
package unnamed;

/** A chunk index entry; e holds its start times. */
public final class l10 {
    public final long[] e;

    public l10(long[] e) {
        this.e = e;
    }
}
