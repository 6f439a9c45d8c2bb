/*
 * Replaces the alpha of a packed color Long, keeping its color space.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorUtils {
  @JvmStatic
  fun copyWithAlpha(alpha: Float, color: Long) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
