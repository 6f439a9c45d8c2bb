/*
 * Turns both BarStyle values into SystemBarStyle and enables edge-to-edge on the activity. The
 * default scrims are white at alpha 230 and gray 27, 27, 27 at alpha 128.
 */
package unnamed;

import android.graphics.Color;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public abstract class EdgeToEdgeSetup {
   public static final int defaultLightScrim = Color.argb(230, 255, 255, 255);
   public static final int defaultDarkScrim = Color.argb(128, 27, 27, 27);

   public static void enable(ComponentActivity activity, BarStyle statusBarStyle, BarStyle navigationBarStyle) {
      EdgeToEdge.enable(activity, statusBarStyle.toSystemBarStyle(), navigationBarStyle.toSystemBarStyle());
   }
}
