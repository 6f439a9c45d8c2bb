/*
 * At density 2, roundToPx turns 10 dp into 20 px.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DensityScope(@JvmField val density: Density) {
  fun roundToPx(dp: Float) = with(density) { dp.dp.roundToPx() }
}
