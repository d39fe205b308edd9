/*
 * Holds a connect step's outcome: a follow-up plan, an error, or neither.
 */
package unnamed;

/** The outcome of a connect step: a follow-up plan, or the error that ended it; both null when done. */
public final class LoadResult {
    public final Item next;
    public final Throwable error;

    public LoadResult(Item next, Throwable error) {
        this.next = next;
        this.error = error;
    }
}
