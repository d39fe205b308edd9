/*
 * Runs on the handler's thread and stores the session id before dispatch, so anything that reads
 * audioSessionId during dispatch already sees the new value.
 */
package unnamed;

/** Posted to the player's looper: stores the new audio session id and flushes the queued events. */
public final class SessionUpdateTask implements Runnable {
    public final MessageQueueHandler handler;
    public final Integer sessionId;
    public final byte kind;

    public SessionUpdateTask(MessageQueueHandler handler, Integer sessionId, byte kind) {
        this.handler = handler;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.audioSessionId = sessionId;
        // The same id that was just stored is passed on to the queued events.
        handler.dispatch(sessionId);
    }
}
