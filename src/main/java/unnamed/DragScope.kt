/*
 * Drag offset in float snapshot state, NaN until dragTo sets a position.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf

class DragScope {
  @JvmField val offset = mutableFloatStateOf(Float.NaN)

  companion object {
    @JvmStatic
    fun dragTo(scope: DragScope, position: Float) {
      scope.offset.floatValue = position
    }
  }
}
