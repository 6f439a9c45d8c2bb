/*
 * Coroutine body that, for mode 13 only, hands the uri to completeConnect on the account of the
 * activity's HabitsApplication; other modes do nothing.
 */
package unnamed

import android.net.Uri
import com.melnotec.habits.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ContextBlock(val activity: MainActivity, val uri: Uri, completion: Continuation<*>?, val mode: Byte) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (mode.toInt()) {
      13 -> activity.habitsApplication.account.completeConnect(uri)
    }
  }
}
