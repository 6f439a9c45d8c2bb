/*
 * Observable transition state. Current and target both start at the initial value, the start time
 * at Long.MIN_VALUE and seeking at false. The two getters read the current and target holders.
 */
package unnamed

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

class TransitionState(initialValue: Any?) {
  @JvmField val currentStateHolder = mutableStateOf(initialValue)
  @JvmField val targetStateHolder = mutableStateOf(initialValue)
  @JvmField val startTimeHolder = mutableLongStateOf(Long.MIN_VALUE)
  @JvmField val seekingHolder = mutableStateOf(false)

  fun targetValue() = targetStateHolder.value

  fun currentValue() = currentStateHolder.value
}
