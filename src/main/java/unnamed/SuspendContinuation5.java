/*
 * Continuation for a suspend call to SuspendFunctionHost.execute. On resumption it stores the
 * result and sets the sign bit of `label`, which marks it as resuming rather than new. It then
 * re-enters execute with itself, so the host resumes from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation5 extends ContinuationBase {
    public final SuspendFunctionHost owner;
    public Object result;
    public int label;
    public boolean started;
    public ContinuationState job;

    public SuspendContinuation5(final SuspendFunctionHost host, final Continuation completion) {
        super(completion);
        owner = host;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
