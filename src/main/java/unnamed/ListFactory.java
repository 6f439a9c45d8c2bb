/*
 * Fixed-size list view over the array; writes to the array show through.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class ListFactory {
   public static List listOf(Object[] items) {
      return ArraysKt.asList(items);
   }
}
