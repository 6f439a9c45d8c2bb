/*
 * Growable array in which each add copies into an array one slot longer, so content.length equals
 * size.
 */
package unnamed;

import java.util.Arrays;

public final class ObserverVector {
   public Object[] content = new Object[0];
   public int size;

   public final void add(Object item) {
      this.content = Arrays.copyOf(this.content, this.size + 1);
      this.content[this.size++] = item;
   }
}
