/*
 * Immutable pair set once by the constructor, with the timeout kept as a long in milliseconds.
 */
package unnamed;

/** An RTSP Session header: the session id and its timeout. */
public final class SessionHeader {
    public final String sessionId;
    public final long timeoutMs;

    public SessionHeader(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
