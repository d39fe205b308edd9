/*
 * A single entry point that takes only the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending call that is entered again, with its continuation, when it resumes. */
public interface SuspendingCall {
    Object execute(Continuation continuation);
}
