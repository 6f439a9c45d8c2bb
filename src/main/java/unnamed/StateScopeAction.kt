/*
 * In mode 9, launches the sheet's expand in the given scope. invoke returns true in every mode.
 */
package unnamed

import kotlinx.coroutines.launch

class StateScopeAction(state: SheetStateHolder, @JvmField val scope: JobScope, @JvmField val sheet: SheetStateHolder, @JvmField val mode: Byte) : Thunk {
  override fun invoke(): Any {
    when (mode.toInt()) {
      9 -> scope.launch { sheet.expand() }
    }
    return true
  }
}
