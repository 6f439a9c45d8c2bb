/*
 * CoroutineScope whose context is exactly the one passed in.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class JobScope(override val coroutineContext: CoroutineContext) : CoroutineScope
