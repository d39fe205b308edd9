/*
 * An abstract base for suspend-call state machines; it passes the completion continuation up to
 * kotlin's ContinuationImpl.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state machine of one suspended call; invokeSuspend resumes it with the awaited result. */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
