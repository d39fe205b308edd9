/*
 * A single-method callback for rerunning a task, given its earlier try count.
 */
package unnamed;

/** Runs a task again; retryCount says how many tries came before. */
public interface RetryCallback {
    void runTask(int retryCount);
}
