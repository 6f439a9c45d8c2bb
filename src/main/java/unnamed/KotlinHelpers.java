package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class KotlinHelpers {
   public static boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }

   public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
      return first.plus(second);
   }
}
