/*
 * Holds runStep's state between suspensions. On resume it records the result, sets the sign bit of
 * label and calls runStep again with this continuation and null or zero arguments.
 */
package unnamed;

public final class StepContinuation extends BaseContinuation {
   public HeldState firstState;
   public HeldTarget secondState;
   public float progress;
   public Object result;
   public int label;
   public final StepRunner function;

   public StepContinuation(StepRunner function, BaseContinuation completion) {
      super(completion);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.function.runStep(null, null, 0.0F, 0.0F, this);
   }
}
