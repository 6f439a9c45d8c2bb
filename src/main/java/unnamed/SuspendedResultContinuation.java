/*
 * On resume it records the result, sets the sign bit of label, passes itself to suspendWith and
 * reports COROUTINE_SUSPENDED.
 */
package unnamed;

public final class SuspendedResultContinuation extends BaseContinuation {
   public Object result;
   public int label;

   public SuspendedResultContinuation(ContinuationRef completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      KotlinHelpers.suspendWith(this);
      return SuspendMarker.COROUTINE_SUSPENDED;
   }
}
