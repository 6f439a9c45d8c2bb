package unnamed;

import java.util.Collection;

public abstract class CollectionSizes {
   // The size of a collection, else 10 as a starting capacity.
   public static int sizeOf(Iterable items) {
      return items instanceof Collection ? ((Collection) items).size() : 10;
   }
}
