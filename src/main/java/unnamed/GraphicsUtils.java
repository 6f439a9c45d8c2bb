/*
 * Makes a Compose color from ARGB bits in the lower 32 bits.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public abstract class GraphicsUtils {
   public static long color(long argb) {
      return ColorKt.Color(argb);
   }
}
