/*
 * Handles one command for a request and sequence number, returning an untyped result.
 */
package unnamed;

/** Runs a media session command task and says whether it is done. */
public interface SessionTaskHandler {
    Object handleTask(ExecutorTask task, RtspRequest request, int sequence);
}
