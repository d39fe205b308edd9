/*
 * Works as a debounce slot: the caller stores the latest key and time, then polls takeIfExpired,
 * which returns a snapshot only after DEBOUNCE_MS have passed.
 */
package unnamed;

/**
 * The last channel change waiting for its debounced sync: its stream id and when it happened.
 * (Audio outputs also receive one as their player's session tag.)
 */
public final class SessionInfo {
    public static final long DEBOUNCE_MS = 5000L;
    public final int kind;
    public String key;
    public long timestamp;

    public SessionInfo(int kind) {
        this.kind = kind;
    }

    /** A copy of the stored change when it is at least DEBOUNCE_MS old, else null. */
    public SessionInfo takeIfExpired(long now) {
        // Example: timestamp 1000 and now 5999 give 4999 < 5000, so the result is null; at now
        // 6000 a copy is returned. The stored key is not cleared, so later polls keep returning it
        // until the caller resets key.
        if (key == null || now - timestamp < DEBOUNCE_MS) {
            return null;
        }
        SessionInfo ready = new SessionInfo(kind);
        ready.key = key;
        ready.timestamp = timestamp;
        return ready;
    }
}
