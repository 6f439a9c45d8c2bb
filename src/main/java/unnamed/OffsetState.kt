/*
 * Integer pixel offset in snapshot state, so Compose observes its reads.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

class OffsetState(offsetPx: Int) {
  @JvmField val offset = mutableIntStateOf(offsetPx)
}
