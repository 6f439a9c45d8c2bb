/*
 * One decimal with a dot in every locale: 3.14159 gives "3.1".
 */
package unnamed;

import java.util.Locale;

public abstract class NumberFormatting {
   public static String format(float value) {
      return String.format(Locale.ROOT, "%.1f", value);
   }
}
