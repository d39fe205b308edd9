/*
 * Delivers events to a set of listeners on one looper. An event is run inline when the caller is
 * already on that looper, and posted to it otherwise. The set is copy-on-write, so adding a
 * listener during a dispatch never disturbs the loop in progress. The iteration-finished callback
 * runs once per listener, right after that listener gets the event.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners of player events, called on one looper. After each event the optional
 * iteration-finished callback is told the flag's listeners have been called.
 */
public final class ListenerSet {
    /**
     * A set, so adding the same listener twice keeps one entry and it is called once per event.
     */
    public final CopyOnWriteArraySet listeners;
    public final Looper looper;
    public final Clock clock;
    public final ComponentFactory iterationFinished;
    public final boolean checkThread;

    /**
     * Starts with an empty set and no iteration-finished callback.
     */
    public ListenerSet(Looper looper, Clock clock) {
        this(new CopyOnWriteArraySet(), looper, clock, null, true);
    }

    public ListenerSet(CopyOnWriteArraySet listeners, Looper looper, Clock clock, ComponentFactory iterationFinished, boolean checkThread) {
        this.listeners = listeners;
        this.looper = looper;
        this.clock = clock;
        this.iterationFinished = iterationFinished;
        this.checkThread = checkThread;
    }

    public void add(Object listener) {
        listeners.add(listener);
    }

    /** Calls event for every listener, on the looper (now when already on it). */
    public void sendEvent(int eventFlag, ComponentFactory event) {
        // Iterates a snapshot of the set: a listener added while the loop runs gets only later
        // events.
        Runnable dispatch = () -> {
            for (Object listener : listeners) {
                event.invoke(listener);
                if (iterationFinished != null) iterationFinished.invoke(listener);
            }
        };
        // On the target looper the listeners are called before sendEvent returns; from any other
        // thread a new Handler posts the loop, and sendEvent returns at once.
        if (Looper.myLooper() == looper) dispatch.run();
        else new Handler(looper).post(dispatch);
    }
}
