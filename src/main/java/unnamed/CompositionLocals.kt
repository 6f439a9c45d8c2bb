/*
 * Composition local whose default wraps the current LocalDensity in a DensityScope, computed when
 * read.
 */
package unnamed

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity

object CompositionLocals {
  @JvmField
  val density = compositionLocalWithComputedDefaultOf { DensityScope(LocalDensity.currentValue) }
}
