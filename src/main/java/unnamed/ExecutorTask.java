/*
 * Holds the session's shared state: the bound player, its host, a state snapshot and the list of
 * joined controllers. dispatch stores the player's latest state, submit registers a controller
 * once, and resolve packs a controller's item request into a CustomCommandTask.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A listener bound to the executor it runs on; the media session uses it as its core: the bound
 * player, the controllers it serves and the last snapshot of the player's state.
 */
public final class ExecutorTask {
    public Object listener;
    public final Executor executor;
    public SessionHost host;
    /** The session's thread: controller results are posted here. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ThreadCheckedPlayer player;
    public PlaybackStateImpl sessionState = PlaybackStateImpl.EMPTY;
    public Object currentState;
    /**
     * A raw list in which submit keeps each controller at most once.
     */
    public final ArrayList controllers = new ArrayList();
    /**
     * Volatile, so a cancel set on one thread is seen by isCancelled on another.
     */
    public volatile boolean cancelled;

    public ExecutorTask(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public Object snapshotState() {
        return sessionState;
    }

    /** Records the player's latest state; the session's controllers read it from here. */
    public void dispatch(Object state) {
        currentState = state;
    }

    /** A controller joins the session. */
    public void submit(RtspRequest controller) {
        // contains scans the list using equals, so submitting the same controller again does not
        // add it twice.
        if (!controllers.contains(controller)) {
            controllers.add(controller);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** The items a controller set, with the index and position playback starts from. */
    public Object resolve(RtspRequest controller, ItemList items, int startIndex, long startPositionMs) {
        // The array holds items, then startIndex and startPositionMs boxed, in that order.
        return new CustomCommandTask(new Object[] {items, startIndex, startPositionMs});
    }
}
