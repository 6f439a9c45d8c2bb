/*
 * Shared Dispatchers.IO context for blocking work off the main thread.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public abstract class BackgroundContext {
   public static final CoroutineContext instance = Dispatchers.getIO();
}
