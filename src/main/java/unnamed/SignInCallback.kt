/*
 * In mode 1, after sign-in, asks the activity's bridge for notification permission. Other modes do
 * nothing.
 */
package unnamed

import com.melnotec.habits.MainActivity
import kotlin.coroutines.Continuation

class SignInCallback(val activity: MainActivity, completion: Continuation<*>?, val mode: Byte) {
  suspend fun onSignedIn() {
    when (mode.toInt()) {
      1 -> activity.bridge.requestNotificationPermission()
    }
  }
}
