/*
 * Gives Java access to Kotlin's trim and isBlank, which judge whitespace with Char.isWhitespace.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class StringExtensions {
   public static CharSequence trim(CharSequence text) {
      return StringsKt.trim(text);
   }

   public static boolean isBlank(CharSequence text) {
      return StringsKt.isBlank(text);
   }
}
