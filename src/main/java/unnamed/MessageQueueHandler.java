/*
 * Queues Runnables and runs them oldest first on dispatch, after storing the dispatched value in
 * state. Listeners are held in a copy-on-write set, so iterating it while it changes does not
 * fail.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Events queued on the player's looper and flushed in order; also keeps the audio session id
 * and the last dispatched state.
 */
public final class MessageQueueHandler {
    public final Object callback;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    public Object looperHolder;
    public Object state;
    public int pendingCount;
    public int audioSessionId;

    public MessageQueueHandler(Object callback) {
        this.callback = callback;
    }

    public void enqueue(Runnable action) {
        queue.add(action);
    }

    /** Records the state, then runs everything queued so far, oldest first. */
    public void dispatch(int value) {
        state = value;
        Runnable action;
        // Polled until empty, so an action enqueued during dispatch also runs in this same loop.
        while ((action = queue.poll()) != null) {
            action.run();
        }
    }
}
