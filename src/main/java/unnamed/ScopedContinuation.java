/*
 * Pairs a Kotlin Continuation with the thread-context value that a dispatcher installs before
 * resuming it; both references are fixed at construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation resumed on its dispatcher; countOrElement is the thread-context state to install around a resume. */
public final class ScopedContinuation<T> {
    public final Continuation<T> continuation;
    public final Object countOrElement;

    public ScopedContinuation(Continuation<T> continuation, Object countOrElement) {
        this.continuation = continuation;
        this.countOrElement = countOrElement;
    }
}
