/*
 * Continuation for a suspended collect call on CollectingFlow. invokeSuspend stores the resumed
 * result and sets the top bit of integer as a marker. It then calls collect again with this
 * continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public CollectingFlow object;
    public Object data;

   public Object result;
   public int integer;
    public final CollectingFlow flowObj;

   public SuspendContinuation3(CollectingFlow flowObj, CoroutineContinuation completion) {
      super(completion);
      this.flowObj = flowObj;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.integer |= Integer.MIN_VALUE;
      return this.flowObj.collect(null, this);
   }
}
