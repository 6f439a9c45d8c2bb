/*
 * Builds a new JobScope around the given coroutine context on each call.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class Scopes {
   public static JobScope create(CoroutineContext context) {
      return new JobScope(context);
   }
}
