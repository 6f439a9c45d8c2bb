package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.util.InlineClassHelperKt;

public abstract class GraphicsUtils {
   public static long color(long argb) {
      return ColorKt.Color(argb);
   }

   public static long packFloats(float first, float second) {
      return InlineClassHelperKt.packFloats(first, second);
   }
}
