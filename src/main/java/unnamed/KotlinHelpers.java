/*
 * Small Java-callable bridges to Kotlin and kotlinx.coroutines functions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;

public abstract class KotlinHelpers {
   /**
    * Two nulls are equal, and a null never equals a non-null.
    */
   public static boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }

   /**
    * Elements of second replace those of first with the same key.
    */
   public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
      return first.plus(second);
   }

   // suspends the continuation until its job is cancelled
   public static Object suspendWith(Continuation continuation) {
      return DelayKt.awaitCancellation(continuation);
   }

   /**
    * Looks up the Delay for the continuation's context.
    */
   public static Delay delayOf(Continuation continuation) {
      return DelayKt.getDelay(continuation.getContext());
   }
}
