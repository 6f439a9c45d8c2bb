/*
 * Scoped task that, when run, cancels itself with a TimeoutFailure naming its limit. For example,
 * 500 gives "Timed out waiting for 500 ms", and its name string ends with (timeMillis=500).
 */
package unnamed;

public final class TimeoutCoroutine extends ScopedTask implements Runnable {
   public final long timeMillis;

   public TimeoutCoroutine(long timeMillis, BaseContinuation completion) {
      super(completion, completion.context());
      this.timeMillis = timeMillis;
   }

   @Override
   public final String nameString() {
      return new StringBuilder(super.nameString()).append("(timeMillis=").append(this.timeMillis).append(')').toString();
   }

   @Override
   public final void run() {
      KotlinHelpers.delayOf(this.parentContinuation);
      String message = "Timed out waiting for " + this.timeMillis + " ms";
      this.cancelWith(new TimeoutFailure(message, this));
   }
}
