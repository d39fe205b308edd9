/*
 * Continuation for a suspending call on owner: each resume stores the result and re-enters
 * owner.resume with this object.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object result;
    public ContinuationState job;
    public int label;
    public long offset;
    public final SuspendHost owner;

    public SuspendContinuation2(SuspendHost host, ContinuationBase continuation) {
        super(continuation);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
