/*
 * Returns the first count characters through Kotlin; a negative count throws.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class StringHelpers {
   public static String take(String text, int count) {
      return StringsKt.take(text, count);
   }
}
