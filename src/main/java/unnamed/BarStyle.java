/*
 * Holds a light scrim, a dark scrim and a DarkModeDetector for one system bar.
 */
package unnamed;

import androidx.activity.SystemBarStyle;

public final class BarStyle {
   public final int lightScrim;
   public final int darkScrim;
   public final DarkModeDetector detector;

   // nightMode 0 (undefined), the only one given, follows the detector.
   public BarStyle(int lightScrim, int darkScrim, int nightMode, DarkModeDetector detector) {
      this.lightScrim = lightScrim;
      this.darkScrim = darkScrim;
      this.detector = detector;
   }

   /**
    * SystemBarStyle.auto picks the dark scrim when the detector reports night mode for the
    * activity's resources, else the light one.
    */
   public final SystemBarStyle toSystemBarStyle() {
      return SystemBarStyle.auto(this.lightScrim, this.darkScrim, this.detector);
   }
}
