/*
 * Holds drag state in Compose snapshot state: the anchor positions, the current value, a drag
 * target and a DragScope offset. Anchors start as an empty map, so positionOf gives NaN for every
 * value until anchors are set.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class AnchorDragState(initialValue: Any?) {
  @JvmField val anchorsState = mutableStateOf(AnchorSet(emptyMap()))
  @JvmField val currentValue = mutableStateOf(initialValue)
  @JvmField val dragTarget = mutableStateOf<Any?>(null)
  @JvmField val mutatorGuard = Guard()
  @JvmField val dragScope = DragScope()

  fun anchors() = anchorsState.value

  fun setDragTarget(target: Any?) {
    dragTarget.value = target
  }

  fun setCurrentValue(value: Any?) {
    currentValue.value = value
  }

  class Guard {
    @JvmField val lock = TryLock()
  }
}
