/*
 * Computes a command's result object for a task, a request and an index.
 */
package unnamed;

/** A session command that computes its result for a request at an index. */
public interface SessionCommand {
    Object compute(ExecutorTask task, RtspRequest request, int index);
}
