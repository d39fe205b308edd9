/*
 * Two entry points: resume takes only a continuation, and run takes an argument as well.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of suspending calls that are entered again, with their continuation, when they resume. */
public interface SuspendHost {
    Object resume(Continuation continuation);

    Object run(Object argument, Continuation continuation);
}
