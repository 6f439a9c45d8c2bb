/*
 * Coroutine body that refreshes the profile of the account of the activity's HabitsApplication
 * when run in a scope.
 */
package unnamed

import com.melnotec.habits.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MainStartupTask(val activity: MainActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    activity.habitsApplication.account.refreshProfile()
  }
}
