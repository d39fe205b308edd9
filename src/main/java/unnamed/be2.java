/*
 * Decision after a failed load: a retry delay in ms and a type code, with a() saying whether the
 * type means a retry.
 */
package unnamed;

/** What to do after a failed load: type 0 retry, 1 retry and reset the error count, 2 give up, 3 fail. */
public final class be2 {
    public final long retryDelayMs;
    public final int type;

    public be2(long retryDelayMs, int type) {
        this.retryDelayMs = retryDelayMs;
        this.type = type;
    }

    /** Whether the load is to be retried. */
    public final boolean a() {
        // Types 2 and 3, and any other value, mean no retry.
        return type == 0 || type == 1;
    }
}
