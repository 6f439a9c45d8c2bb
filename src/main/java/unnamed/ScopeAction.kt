/*
 * In mode 15, launches a partial expand of the sheet in scope. invoke returns true for every mode.
 */
package unnamed

import kotlinx.coroutines.launch

class ScopeAction(@JvmField val state: SheetStateHolder, @JvmField val scope: JobScope, @JvmField val mode: Byte) : Thunk {
  override fun invoke(): Any {
    when (mode.toInt()) {
      15 -> scope.launch { state.partialExpand() }
    }
    return true
  }
}
