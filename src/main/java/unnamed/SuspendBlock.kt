/*
 * A suspending block run in a coroutine scope. In mode 16 it hands the token to the account's
 * registerPushToken, and other modes do nothing.
 */
package unnamed

import android.app.Service
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendBlock(val service: Service, val account: AppAccount, val token: String, completion: Continuation<*>?, val mode: Byte) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (mode.toInt()) {
      16 -> account.registerPushToken(token)
    }
  }
}
