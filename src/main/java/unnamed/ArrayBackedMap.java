/*
 * Final SimpleArrayBackedMap taking a starting capacity, with no added behavior.
 */
package unnamed;

public final class ArrayBackedMap extends SimpleArrayBackedMap {
   public ArrayBackedMap(int capacity) {
      super(capacity);
   }
}
