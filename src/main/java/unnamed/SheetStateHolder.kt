/*
 * Moves a sheet to a named position. While holding the drag state's mutator lock, it drags to that
 * position's anchor offset and then records the position as current.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class SheetStateHolder(@JvmField val anchorState: AnchorDragState) {
  suspend fun expand() = moveTo(SheetPosition.Expanded)

  suspend fun partialExpand() = moveTo(SheetPosition.PartiallyExpanded)

  private suspend fun moveTo(value: SheetPosition) = anchorState.mutatorGuard.lock.withLock {
    DragScope.dragTo(anchorState.dragScope, anchorState.anchors().positionOf(value))
    anchorState.setCurrentValue(value)
  }
}
