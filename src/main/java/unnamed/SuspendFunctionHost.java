/*
 * A single entry point that takes an argument and the continuation used to resume the call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of a suspending call that is entered again, with its continuation, when it resumes. */
public interface SuspendFunctionHost {
    Object execute(Object argument, Continuation continuation);
}
