/*
 * Keeps a list of TransitionCallback objects and notifies them; removeCallback returns this so
 * calls can be chained.
 */
package unnamed;

import java.util.ArrayList;

/** An animated change between two scenes, with the callbacks told about its progress. */
public class SceneTransition {
    public final ArrayList callbacks = new ArrayList();

    public final SceneTransition removeCallback(TransitionCallback callback) {
        callbacks.remove(callback);
        return this;
    }

    /** Tells every callback that the transition is cancelled. */
    public void cancel() {
        // Iterates over a copy, so a callback that removes itself in onTransitionCancel cannot
        // break the loop with a ConcurrentModificationException.
        for (Object callback : new ArrayList(callbacks)) {
            ((TransitionCallback) callback).onTransitionCancel(this);
        }
    }
}
