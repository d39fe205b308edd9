/*
 * Holds the saved locals and the resume label for SuspendingCall.execute. Resuming stores the
 * result and runs execute again with this object.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendingCall owner;
    public Object savedState;
    public Object result;
    public int label;
    public long savedLong;

    public SuspendContinuation(SuspendingCall owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
