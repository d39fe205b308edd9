/*
 * A stop flag for running work: interrupt sets it, and the running work reads it.
 */
package unnamed;

/** Runs one piece of work; interrupt stops it. */
public final class WorkRunner {
    /**
     * volatile, so a set made by interrupt on one thread is seen by the thread running the work;
     * nothing here clears it again.
     */
    public volatile boolean interrupted;

    public final void interrupt() {
        interrupted = true;
    }
}
