/*
 * A coroutine base that keeps the continuation it was given and offers cancelWith for cancelling
 * with a cause. The two true flags make it attach to the context's job and start active.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class ScopedTask extends AbstractCoroutine<Object> {
   public final Continuation parentContinuation;

   public ScopedTask(Continuation completion, CoroutineContext context) {
      super(context, true, true);
      this.parentContinuation = completion;
   }

   public String nameString() {
      // Calls the superclass hook rather than the override below, so the default path cannot loop
      // back on itself.
      return super.nameString$kotlinx_coroutines_core();
   }

   // the library's internal name hook, so toString shows nameString()
   @Override
   public final String nameString$kotlinx_coroutines_core() {
      return this.nameString();
   }

   public final void cancelWith(Throwable cause) {
      this.cancelCoroutine(cause);
   }
}
