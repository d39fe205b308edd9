/*
 * A mutable holder; sessionId stays 0 until setSessionId is called.
 */
package unnamed;

/** Keeps the audio session id the loudness controller applies to. */
public final class SessionHelper {
    public int sessionId;

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
