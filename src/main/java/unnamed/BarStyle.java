package unnamed;

import androidx.activity.SystemBarStyle;

public final class BarStyle {
   public final int lightScrim;
   public final int darkScrim;
   public final int nightMode;
   public final DarkModeDetector detector;

   public BarStyle(int lightScrim, int darkScrim, int nightMode, DarkModeDetector detector) {
      this.lightScrim = lightScrim;
      this.darkScrim = darkScrim;
      this.nightMode = nightMode;
      this.detector = detector;
   }

   // Night mode 0 (undefined) follows the detector.
   public final SystemBarStyle toSystemBarStyle() {
      return SystemBarStyle.auto(this.lightScrim, this.darkScrim, this.detector);
   }
}
