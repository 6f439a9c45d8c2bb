/*
 * Function0 that returns ThemeConstantsKt.accentColor for mode 13 and null for every other mode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LambdaGroup implements Function0<Object> {
   public final byte mode;

   public LambdaGroup(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 13:
            return ThemeConstantsKt.accentColor;
      }
      return null;
   }
}
