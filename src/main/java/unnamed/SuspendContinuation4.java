/*
 * Continuation that resumes SuspendHost.run: invokeSuspend records the result, flags label and
 * calls run again with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public final SuspendHost host;
    public SuspendHost callee;
    public int label;
    public Object result;
    public boolean started;
    public SuspendState state;

    public SuspendContinuation4(SuspendHost suspendHost, ContinuationBase continuationBase) {
        super(continuationBase);
        this.host = suspendHost;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the rest of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.host.run(null, this);
    }
}
