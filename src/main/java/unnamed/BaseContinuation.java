/*
 * ContextImpl base that passes its completion to the superclass and exposes the context through
 * context().
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl implements ContinuationRef {
   public BaseContinuation(ContinuationRef completion) {
      super(completion);
   }

   public final CoroutineContext context() {
      return this.getContext();
   }
}
