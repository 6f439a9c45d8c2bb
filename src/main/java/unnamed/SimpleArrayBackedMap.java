/*
 * A SimpleArrayMap subclass that only sets an initial capacity.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public class SimpleArrayBackedMap extends SimpleArrayMap {
   public SimpleArrayBackedMap(int capacity) {
      super(capacity);
   }
}
