/*
 * Pair of an optional error and a flag, with two error-free shared presets that are null when
 * FutureConfig.skipPresets is set.
 */
package unnamed;

public final class Outcome {
   public static Outcome withoutFlag;
   public static Outcome withFlag;
   public final boolean flag;
   public final Throwable error;

   static {
      // the shared instances stay unset when the config says so
      if (FutureConfig.skipPresets) {
         withoutFlag = null;
         withFlag = null;
      } else {
         withoutFlag = new Outcome(null, false);
         withFlag = new Outcome(null, true);
      }
   }

   public Outcome(Throwable error, boolean flag) {
      this.flag = flag;
      this.error = error;
   }
}
