/*
 * Builds an androidx MutableObjectIntMap from parallel key and level arrays and keeps its raw
 * size, keys, values and metadata arrays.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;

// dependency levels in androidx.collection's hash layout
public final class DependencyMap {
   public final int size;
   public final Object[] keys;
   public final int[] values;
   public final long[] metadata;

   /**
    * levels must be at least as long as keys; a repeated key keeps its last level and counts once
    * in size.
    */
   public DependencyMap(Object[] keys, int[] levels) {
      MutableObjectIntMap<Object> map = new MutableObjectIntMap<>(keys.length);
      for (int i = 0; i < keys.length; i++) {
         map.set(keys[i], levels[i]);
      }
      this.size = map._size;
      this.keys = map.keys;
      this.values = map.values;
      this.metadata = map.metadata;
   }
}
