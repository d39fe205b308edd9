/*
 * Carries one key request's identity and timing unchanged, while errorCount, the only mutable
 * field, starts at zero and is left for callers to update.
 */
package unnamed;

/** A key request posted to a session's handler: a task id, whether to retry, the post time and the request. */
public final class RequestMessage {
    public final long taskId;
    public final boolean allowRetry;
    public final long startTimeMs;
    public final Object request;
    public int errorCount;

    public RequestMessage(long taskId, boolean allowRetry, long startTimeMs, Object request) {
        this.taskId = taskId;
        this.allowRetry = allowRetry;
        this.startTimeMs = startTimeMs;
        this.request = request;
    }
}
