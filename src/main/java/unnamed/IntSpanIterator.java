/*
 * Iterates the inclusive range first..last, and yields nothing when first is greater than last.
 */
package unnamed;

import java.util.Iterator;

public final class IntSpanIterator implements Iterator<Integer> {
   public boolean hasNext;
   public int next;
   public final int last;

   public IntSpanIterator(int first, int last) {
      this.hasNext = first <= last;
      this.next = first;
      this.last = last;
   }

   @Override
   public final boolean hasNext() {
      return this.hasNext;
   }

   public final int nextInt() {
      int value = this.next;
      // Stopping at last rather than incrementing past it keeps next from overflowing at
      // Integer.MAX_VALUE; for 3..5 this returns 3, 4, 5.
      if (value == this.last) {
         this.hasNext = false;
      } else {
         this.next++;
      }
      return value;
   }

   @Override
   public final Integer next() {
      return this.nextInt();
   }
}
